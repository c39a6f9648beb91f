/*
 * Deferred view action that passes the presenter's match list to showMatches, reading the field
 * when it runs rather than when it is created.
 */
package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

final class ShowMatchesAction implements MvpBasePresenter.ViewAction {
    private final OutroPresenter presenter;

    @Override
    public final void run(Object view) {
        ((OutroView) view).showMatches(presenter.matches);
    }

    ShowMatchesAction(OutroPresenter presenter) {
        this.presenter = presenter;
    }
}
