package com.norvimex.views.login;

import com.norvimex.views.dialogs.BannedDialog;

import love.weezee.R;

/**
 * Builds the banned dialog with fixed text and stores the user id from the error on it.
 * Dialog choices reach BannedDialogListener.
 */
final class ShowBannedRunnable implements Runnable {
    private final LoginActivity activity;
    private final int bannedUserId;

    @Override
    public final void run() {
        BannedDialog dialog = new BannedDialog();
        dialog.message = activity.getString(R.string.banned_content);
        dialog.userId = bannedUserId;
        dialog.listener = new BannedDialogListener(activity);
        dialog.show(activity.getSupportFragmentManager(), BannedDialog.TAG);
    }

    ShowBannedRunnable(LoginActivity activity, int bannedUserId) {
        this.activity = activity;
        this.bannedUserId = bannedUserId;
    }
}
