package com.norvimex.views.matches;

/**
 * Runs after a confirmed unmatch.
 */
final class RemoveMatchCallback implements com.a.a.a.b_2.a_2 {
    private final MatchesPresenter unmatchCallback;

    @Override
    public final void a(Object view) {
        MatchesView matchesView = (MatchesView)view;
        MatchesPresenter presenter = this.unmatchCallback;
        // The list here has already lost the removed match. It is drawn before the loader is
        // hidden.
        matchesView.showMatches(presenter.matches);
        matchesView.hideLoading();
    }

    RemoveMatchCallback(MatchesPresenter presenter) {
        this.unmatchCallback = presenter;
    }
}
