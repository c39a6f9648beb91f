package com.norvimex.views.login;

final class DismissDialogRunnable implements Runnable {
    private final LoginActivity activity;

    @Override
    public final void run() {
        LoginActivity act = this.activity;
        // This is null if no loading dialog has been shown on this screen; only the latest one is
        // dismissed.
        if(act.loadingDialog != null) {
            act.loadingDialog.dismiss();
        }

    }

    DismissDialogRunnable(LoginActivity activity) {
        this.activity = activity;
    }
}
