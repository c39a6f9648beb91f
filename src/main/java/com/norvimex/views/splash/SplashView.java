/*
 * The splash presenter asks its screen for these: navigation, closing, and the error, banned and
 * registration-required dialogs.
 */
package com.norvimex.views.splash;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SplashView extends MvpView {

    void openActivity(Class clazz);

    void showError(String error);

    void showBanned(int userId);

    void showRegistrationRequired();

    void closeScreen();

    void showConnectionError();
}
