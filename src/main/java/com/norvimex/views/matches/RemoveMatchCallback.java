/*
 * Runs after a successful unmatch. It shows the presenter's already shortened list, then hides the
 * loader that unmatch showed.
 */
package com.norvimex.views.matches;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

final class RemoveMatchCallback implements MvpBasePresenter.ViewAction {
    private final MatchesPresenter presenter;

    @Override
    public final void run(Object view) {
        MatchesView matchesView = (MatchesView)view;
        matchesView.showMatches(presenter.matches);
        matchesView.hideLoading();
    }

    RemoveMatchCallback(MatchesPresenter presenter) {
        this.presenter = presenter;
    }
}
