/*
 * Switches the screen to the avatars view. It drops the session fragment reference, hides the
 * waiting screen, shows the logo and the right image in place of the title and right text, and
 * puts a new AvatarsFragment for the session into frameLayout. Nothing happens once the activity
 * is finishing.
 */
package com.norvimex.views.dates;

import android.view.View;

import com.norvimex.views.dates.avatars.AvatarsFragment;

import love.weezee.R;

final class ShowAvatarsRunnable implements Runnable {
    private final DatesActivity activity;
    private final String sessionUuid;

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            // Clearing this makes the session-view runnables skip their work from now on.
            activity.sessionFragment = null;
            activity.hideWaitingScreen();
            activity.barTitle.setVisibility(View.GONE);
            activity.logo.setVisibility(View.VISIBLE);
            activity.rightImage.setVisibility(View.VISIBLE);
            activity.rightImage.setImageResource(R.drawable.ic_noun_circle);
            activity.rightText.setVisibility(View.GONE);
            AvatarsFragment fragment = new AvatarsFragment();
            fragment.sessionUuid = sessionUuid;
            // showFragment puts it into frameLayout, in place of any fragment shown there.
            activity.showFragment(fragment);
        }
    }

    ShowAvatarsRunnable(DatesActivity activity, String sessionUuid) {
        this.activity = activity;
        this.sessionUuid = sessionUuid;
    }
}
