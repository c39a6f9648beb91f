/*
 * Dismisses the login screen's loader dialog. It does nothing when no loader has been shown yet
 * and the field is still null.
 */
package com.norvimex.views.login;

final class DismissDialogRunnable implements Runnable {
    private final LoginActivity activity;

    @Override
    public final void run() {
        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

    }

    DismissDialogRunnable(LoginActivity activity) {
        this.activity = activity;
    }
}
