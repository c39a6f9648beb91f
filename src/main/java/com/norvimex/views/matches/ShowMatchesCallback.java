package com.norvimex.views.matches;

/**
 * Hands the presenter's current list to the view.
 */
final class ShowMatchesCallback implements com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction {
    private final MatchesPresenter presenter;

    @Override
    public final void run(Object view) {
        ((MatchesView)view).showMatches(presenter.matches);
    }

    ShowMatchesCallback(MatchesPresenter presenter) {
        this.presenter = presenter;
    }
}
