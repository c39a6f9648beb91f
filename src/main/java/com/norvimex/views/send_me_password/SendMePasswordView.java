/*
 * Lets the presenter switch the send button, wrap a request in a progress dialog and report the
 * outcome through an error or a success dialog.
 */
package com.norvimex.views.send_me_password;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Calls made by SendMePasswordPresenter.
 */
public interface SendMePasswordView extends MvpView {

    void closeScreen();

    void disableSendButton();

    void enableSendButton();

    void showErrorDialog(String message);

    void showProgressDialog();

    void hideProgressDialog();

    void showSuccessDialog();
}
