/*
 * Undoes the blurred session state. It clears the fragment's blurred flag, re-adds the given view
 * as the publisher, empties and hides the blur image, and hides the timer-wait layout. It also
 * returns rightText to full opacity, which SetBlurBitmapRunnable had dimmed to 0.5.
 */
package com.norvimex.views.dates;

import android.view.View;

import com.norvimex.views.dates.session.SessionFragment;

final class ResumeSessionRunnable implements Runnable {
    private final DatesActivity activity;
    private final View view;

    @Override
    public final void run() {
        if (activity.sessionFragment != null) {
            SessionFragment fragment = activity.sessionFragment;
            // Fragment views change only while isAdded() holds, but the bar text opacity is restored
            // whenever a session fragment exists.
            if (fragment.isAdded()) {
                fragment.blurred = false;
                fragment.addPublisherView(view);
                fragment.blurImage.setBackground(null);
                fragment.blurImage.setImageBitmap(null);
                fragment.blurImage.setVisibility(View.GONE);
                fragment.timerWaitLayout.setVisibility(View.GONE);
            }
            activity.rightText.setAlpha(1.0F);
        }
    }

    ResumeSessionRunnable(DatesActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }
}
