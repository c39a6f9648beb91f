/*
 * Shows a DialogInfo with the given message over the change-password screen and is run on the main
 * thread by showInfoDialog.
 */
package com.norvimex.views.change_profile_password;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoDialogRunnable implements Runnable {
    private final ChangePasswordProfileActivity activity;
    private final String message;

    @Override
    public final void run() {
        final DialogInfo dialogInfo = new DialogInfo();
        // The message is set before show because the dialog is built from a bare constructor.
        dialogInfo.message = message;
        dialogInfo.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowInfoDialogRunnable(final ChangePasswordProfileActivity activity, final String message) {
        super();
        this.activity = activity;
        this.message = message;
    }
}
