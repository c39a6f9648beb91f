/*
 * View operations ChangePasswordPresenter drives: info dialogs, closing, send-button styling,
 * progress and navigating to another screen.
 */
package com.norvimex.views.change_password;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ChangePasswordContract extends MvpView {
    void showInfoDialog(String message);
    void finishScreen();
    void enableSendButton();
    void disableSendButton();
    void showProgress();
    void hideProgress();
    void navigateTo(Class target);
}
