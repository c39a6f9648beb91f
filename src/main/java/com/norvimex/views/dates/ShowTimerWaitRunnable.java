/*
 * Makes the session fragment's timer-wait layout visible. If there is no session fragment or it
 * has no layout yet, nothing happens. ResumeSessionRunnable hides the layout again.
 */
package com.norvimex.views.dates;

import android.view.View;

import com.norvimex.views.dates.session.SessionFragment;

final class ShowTimerWaitRunnable implements Runnable {
    private final DatesActivity activity;

    @Override
    public final void run() {
        if (activity.sessionFragment != null) {
            SessionFragment fragment = activity.sessionFragment;
            if (fragment.timerWaitLayout != null) {
                fragment.timerWaitLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    ShowTimerWaitRunnable(DatesActivity activity) {
        this.activity = activity;
    }
}
