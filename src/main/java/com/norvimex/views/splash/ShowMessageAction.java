/*
 * Hands a fixed message to the splash view's showError, which shows it in a dialog.
 */
package com.norvimex.views.splash;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class ShowMessageAction implements ViewAction {

    private final String message;

    @Override
    public final void run(Object o) {
        ((SplashView) o).showError(message);
    }

    ShowMessageAction(String message) {
        this.message = message;
    }
}
