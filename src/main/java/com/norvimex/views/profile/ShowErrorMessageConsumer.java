/*
 * Shows a fixed message captured when the action is built; the presenter's showError uses it to
 * pass outside text to the view.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class ShowErrorMessageConsumer implements ViewAction {

    private final String message;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).showMessage(message);
    }

    ShowErrorMessageConsumer(String message) {
        this.message = message;
    }
}
