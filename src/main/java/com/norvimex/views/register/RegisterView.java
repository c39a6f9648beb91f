/*
 * The registration form's contract with RegisterPresenter: button state, navigation, the gender
 * choice, switching between an age spinner and age text, the info and terms dialogs, and the
 * loading dialog.
 */
package com.norvimex.views.register;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Calls made by RegisterPresenter. RegisterActivity posts the ones that may come from a request
 * callback to the UI thread.
 */
public interface RegisterView extends MvpView {

    void setButtonDisabled();

    void setButtonEnabled();

    void navigateTo(Class activityClass);

    void setGenderSelected(int gender);

    void showAgeSpinner();

    void showAgeText();

    void showInfoDialog(String message);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void closeScreen();

    void showTermsDialog();
}
