/*
 * Runnable that RegistrationActivity.showInfoDialog posts to the UI thread to show a DialogInfo
 * with the given message.
 */
package com.norvimex.views.registration;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoDialogTask implements Runnable {
    private final RegistrationActivity activity;
    private final String message;

    @Override public final void run() {
        DialogInfo dialogInfo = new DialogInfo();
        // The message is assigned to the field before show, so the dialog already holds it when it
        // is created.
        dialogInfo.message = message;
        dialogInfo.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowInfoDialogTask(RegistrationActivity registrationActivity, String message) {
        activity = registrationActivity;
        this.message = message;
    }
}
