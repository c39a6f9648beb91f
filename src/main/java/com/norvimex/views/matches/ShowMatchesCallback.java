/*
 * Passes the presenter's current match list to the view when the action runs, after a successful
 * load.
 */
package com.norvimex.views.matches;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

final class ShowMatchesCallback implements MvpBasePresenter.ViewAction {
    private final MatchesPresenter presenter;

    @Override
    public final void run(Object view) {
        ((MatchesView)view).showMatches(presenter.matches);
    }

    ShowMatchesCallback(MatchesPresenter presenter) {
        this.presenter = presenter;
    }
}
