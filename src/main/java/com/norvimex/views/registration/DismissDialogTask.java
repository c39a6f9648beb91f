/*
 * Runnable posted on the UI thread that dismisses the activity's loading dialog.
 */
package com.norvimex.views.registration;

final class DismissDialogTask implements Runnable {
    private final RegistrationActivity activity;

    @Override public final void run() {
        // The dialog is null when showLoadingDialog has not run yet, and then nothing is
        // dismissed.
        if(activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
    }

    DismissDialogTask(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }
}
