/*
 * View action that passes the presenter's gender, just set to 1, to the register view so it can
 * highlight that choice.
 */
package com.norvimex.views.register;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class FemaleSelectedCallback implements ViewAction {
    private final RegisterPresenter presenter;

    @Override
    public final void run(Object view) {
        ((RegisterView) view).setGenderSelected(presenter.gender);
    }

    FemaleSelectedCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }
}
