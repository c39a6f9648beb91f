package com.norvimex.views.change_password;

import com.a.a.a.e;

/**
 * success and failure reach these methods from request callbacks. The activity posts those calls
 * to the UI thread.
 */
public interface ChangePasswordContract extends e {
    void showInfoDialog(String message);
    void finishScreen();
    void enableSendButton();
    void disableSendButton();
    void showProgress();
    void hideProgress();
    void navigateTo(Class target);
}
