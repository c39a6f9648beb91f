package com.norvimex.views.splash;

import com.norvimex.views.dialogs.BannedDialog;

import love.weezee.R;

/**
 * errorCode holds the user id passed to showBanned and is stored as the dialog's reason.
 */
final class ShowBannedRunnable implements Runnable {

    private final SplashActivity activity;
    private final int errorCode;

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        int errorCode = this.errorCode;
        BannedDialog dialog = new BannedDialog();
        dialog.message = activity.getString(R.string.banned_content);
        dialog.reason = errorCode;
        // The dialog's result is handled by BannedDialogListener.
        dialog.listener = new BannedDialogListener(activity);
        dialog.show(activity.getSupportFragmentManager(), BannedDialog.TAG);
    }

    ShowBannedRunnable(SplashActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }
}
