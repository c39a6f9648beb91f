/*
 * Performs the deferred navigation once the splash delay and the login response have both
 * finished. It reads the presenter's registrationRequired and targetClass, and closes the splash
 * screen in both branches.
 */
package com.norvimex.views.splash;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class DelayedNavigationAction implements ViewAction {

    private final SplashPresenter presenter;

    @Override
    public final void run(Object o) {
        SplashView view = (SplashView) o;
        if (presenter.registrationRequired) {
            view.showRegistrationRequired();
        } else {
            view.openActivity(presenter.targetClass);
        }
        view.closeScreen();
    }

    DelayedNavigationAction(SplashPresenter presenter) {
        this.presenter = presenter;
    }
}
