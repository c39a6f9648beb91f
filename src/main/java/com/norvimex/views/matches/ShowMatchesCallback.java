package com.norvimex.views.matches;

/**
 * Hands the presenter's current list to the view.
 */
final class ShowMatchesCallback implements com.a.a.a.b_2.a_2 {
    private final MatchesPresenter presenter;

    @Override
    public final void a(Object view) {
        MatchesPresenter matchesPresenter = this.presenter;
        ((MatchesView)view).showMatches(matchesPresenter.matches);
    }

    ShowMatchesCallback(MatchesPresenter presenter) {
        this.presenter = presenter;
    }
}
