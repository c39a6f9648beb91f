/*
 * Builds and shows the banned dialog with the banned message text. It attaches a
 * BannedDialogListener, so the dialog's callback returns to the splash activity and its presenter.
 */
package com.norvimex.views.splash;

import com.norvimex.views.dialogs.BannedDialog;

import love.weezee.R;

/**
 * The user id passed to showBanned is stored on the dialog.
 */
final class ShowBannedRunnable implements Runnable {

    private final SplashActivity activity;
    private final int userId;

    @Override
    public final void run() {
        BannedDialog dialog = new BannedDialog();
        dialog.message = activity.getString(R.string.banned_content);
        dialog.userId = userId;
        dialog.listener = new BannedDialogListener(activity);
        dialog.show(activity.getSupportFragmentManager(), BannedDialog.TAG);
    }

    ShowBannedRunnable(SplashActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }
}
