/*
 * Handles the banned dialog's callback on the login screen: it passes the user id to
 * BannedUserChecker and, when that returns false, shows the client_not_found string through the
 * presenter's showError.
 */
package com.norvimex.views.login;

import com.norvimex.utils.BannedUserChecker;
import com.norvimex.views.dialogs.BannedDialog;

import love.weezee.R;

final class BannedDialogListener implements BannedDialog.OnBannedListener {
    private final LoginActivity activity;

    @Override
    public final void onBanned(int bannedUserId) {
        if(!BannedUserChecker.handleBannedUser(bannedUserId, activity)) {
            ((LoginPresenter) activity.getPresenter()).showError(activity.getString(R.string.client_not_found));
        }
    }

    BannedDialogListener(LoginActivity activity) {
        this.activity = activity;
    }
}
