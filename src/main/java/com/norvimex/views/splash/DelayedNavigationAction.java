package com.norvimex.views.splash;

final class DelayedNavigationAction implements com.a.a.a.b_2.a_2 {

    private final SplashPresenter presenter;

    @Override
    public final void a(Object o) {
        SplashPresenter presenter = this.presenter;
        SplashView view = (SplashView) o;
        // registrationRequired takes precedence. When it is set, targetClass already holds
        // RegistrationActivity.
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
