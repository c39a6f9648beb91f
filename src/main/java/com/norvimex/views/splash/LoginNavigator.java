package com.norvimex.views.splash;

import com.norvimex.views.login.LoginActivity;

/**
 * Holds no state, so one shared instance serves both refresh-failure paths.
 */
final class LoginNavigator implements com.a.a.a.b_2.a_2 {

    static final com.a.a.a.b_2.a_2 instance = new LoginNavigator();

    @Override
    public final void a(Object o) {
        SplashView view = (SplashView) o;
        view.openActivity(LoginActivity.class);
        view.closeScreen();
    }

    private LoginNavigator() {
    }
}
