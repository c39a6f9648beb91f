package com.norvimex.views.outro;

import com.a.a.a.b_2;

final class ShowMatchesAction implements b_2.a_2 {
    private final OutroPresenter presenter;

    @Override
    public final void a(Object view) {
        // Reads the presenter's list when run, not when created, so the latest load is shown.
        OutroPresenter act = this.presenter;
        ((OutroView) view).showMatches(act.matches);
    }

    ShowMatchesAction(OutroPresenter presenter) {
        this.presenter = presenter;
    }
}
