/*
 * Runnable posted by showInfoDialog that builds a DialogInfo holding the message and shows it
 * through the activity's fragment manager.
 */
package com.norvimex.views.change_password;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoRunnable implements Runnable {
    private final ChangePasswordActivity activity;
    private final String message;

    ShowInfoRunnable(final ChangePasswordActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        DialogInfo info = new DialogInfo();
        info.message = message;
        info.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }
}
