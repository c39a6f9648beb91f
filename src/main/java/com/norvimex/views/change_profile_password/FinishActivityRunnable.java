/*
 * Closes the change-password screen with a slide transition and is posted to the main thread by
 * finishActivity.
 */
package com.norvimex.views.change_profile_password;

import love.weezee.R;

final class FinishActivityRunnable implements Runnable {
    private final ChangePasswordProfileActivity activity;

    @Override
    public final void run() {
        activity.finish();
        // Called right after finish so that the left-in, right-out pair replaces the default exit
        // animation.
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    FinishActivityRunnable(final ChangePasswordProfileActivity activity) {
        super();
        this.activity = activity;
    }
}
