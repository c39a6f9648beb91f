/*
 * Runnable posted by navigateTo that opens the target screen as the root of a new task with a fade
 * transition and closes this form.
 */
package com.norvimex.views.change_password;

import android.content.Intent;

import love.weezee.R;

final class StartActivityRunnable implements Runnable {
    private final ChangePasswordActivity activity;
    private final Class target;

    StartActivityRunnable(final ChangePasswordActivity activity,
                                 final Class target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(activity, target);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so Back from the
        // target does not return to this form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }
}
