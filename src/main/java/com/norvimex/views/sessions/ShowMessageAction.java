/*
 * Passes a text to showInfoMessage; SessionsPresenter.onTimeChanged sends each countdown text
 * through it.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class ShowMessageAction implements ViewAction {
    private final String message;

    ShowMessageAction(String message) {
        this.message = message;
    }

    @Override
    public final void run(Object view) {
        ((SessionsView) view).showInfoMessage(message);
    }
}
