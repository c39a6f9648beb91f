/*
 * Lists the screen operations the change-password presenter can call: finishing, an info dialog,
 * the send-button style, the loader, and a redirect to the splash screen with error details.
 */
package com.norvimex.views.change_profile_password;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ChangePasswordView extends MvpView {

    void finishActivity();

    void showInfoDialog(final String message);

    void enableSendButton();

    void disableSendButton();

    void showProgress();

    void hideProgress();

    void redirectToSplash(final String error, final String errorMessage, final int userId);
}
