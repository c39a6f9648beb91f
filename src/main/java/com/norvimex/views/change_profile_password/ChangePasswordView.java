package com.norvimex.views.change_profile_password;

import com.a.a.a.e;

/**
 * Commands the change-password presenter sends to its screen. Several of them may be called off
 * the UI thread.
 */
public interface ChangePasswordView extends e {

    void finishActivity();

    void showInfoDialog(final String message);

    void enableSendButton();

    void disableSendButton();

    void showProgress();

    void hideProgress();

    void redirectToSplash(final String error, final String errorMessage, final int userId);
}
