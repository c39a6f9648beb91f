/*
 * Contract for the screen that adds an e-mail and password to an account. Besides dialogs and
 * button state, it ends either by closing or by going back to the splash, with or without an error
 * title, message and user id.
 */
package com.norvimex.views.registration;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Calls made by RegistrationPresenter. RegistrationActivity posts all but closeScreen,
 * setButtonDisabled, setButtonEnabled and showLoadingDialog to the UI thread.
 */
public interface RegistrationView extends MvpView {

    void closeScreen();

    void setButtonDisabled();

    void setButtonEnabled();

    void showInfoDialog(String message);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void redirectToSplashWithError(String error, String errorMessage, int userId);

    void redirectToSplash();
}
