/*
 * Navigates from the splash screen by stored history alone. It opens login if wasLoggedIn is set
 * and registration otherwise, and on a first run it adds the tutorial.
 */
package com.norvimex.views.splash;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.views.login.LoginActivity;
import com.norvimex.views.register.RegisterActivity;
import com.norvimex.views.tutorial.TutorialActivity;

final class NavigateAfterStartRunnable implements ViewAction {

    private final SplashPresenter presenter;

    @Override
    public final void run(Object o) {
        SplashView view = (SplashView) o;
        if (presenter.preferences.wasLoggedIn()) {
            view.openActivity(LoginActivity.class);
        } else {
            view.openActivity(RegisterActivity.class);
            // The flag is set before the tutorial opens, so it opens only once. The tutorial is
            // started after registration, so it appears on top of it.
            if (!presenter.preferences.haveTutorial()) {
                presenter.preferences.setHaveTutorial();
                view.openActivity(TutorialActivity.class);
            }
        }
        view.closeScreen();
    }

    NavigateAfterStartRunnable(SplashPresenter presenter) {
        this.presenter = presenter;
    }
}
