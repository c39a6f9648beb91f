/*
 * Everything the login presenter can make the screen do, as MvpView calls: open another screen,
 * report an error or a ban, switch the button, show the loading dialog and clear the password.
 */
package com.norvimex.views.login;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Calls made by LoginPresenter. LoginActivity posts most of them to the UI thread.
 */
public interface LoginView extends MvpView {

    void navigateTo(Class clazz);

    void finishWithTransition();

    void navigateWithTransition(Class clazz);

    void showError(String message);

    void showDisabledButton();

    void showEnabledButton();

    void showLoadingDialog();

    void hideLoadingDialog();

    void clearPassword();

    void showBannedDialog(int id);
}
