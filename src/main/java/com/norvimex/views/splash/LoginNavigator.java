/*
 * Opens the login screen and closes the splash screen. It holds no state, so the single shared
 * instance serves every caller.
 */
package com.norvimex.views.splash;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.views.login.LoginActivity;

final class LoginNavigator implements ViewAction {

    static final ViewAction instance = new LoginNavigator();

    @Override
    public final void run(Object o) {
        SplashView view = (SplashView) o;
        view.openActivity(LoginActivity.class);
        view.closeScreen();
    }

    private LoginNavigator() {
    }
}
