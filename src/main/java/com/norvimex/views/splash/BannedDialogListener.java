/*
 * Handles the banned dialog's callback on the splash screen. BannedUserChecker.handleBannedUser
 * gets the user id first. Only when it returns false does the presenter show the client-not-found
 * message.
 */
package com.norvimex.views.splash;

import com.norvimex.utils.BannedUserChecker;
import com.norvimex.views.dialogs.BannedDialog;

import love.weezee.R;

final class BannedDialogListener implements BannedDialog.OnBannedListener {

    private final SplashActivity activity;

    @Override
    public final void onBanned(int userId) {
        if (!BannedUserChecker.handleBannedUser(userId, activity)) {
            ((SplashPresenter) activity.getPresenter()).showErrorMessage(activity.getString(R.string.client_not_found));
        }
    }

    BannedDialogListener(SplashActivity activity) {
        this.activity = activity;
    }
}
