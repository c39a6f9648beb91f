package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

final class ShowMatchesAction implements MvpBasePresenter.ViewAction {
    private final OutroPresenter presenter;

    @Override
    public final void run(Object view) {
        // Reads the presenter's list when run, not when created, so the latest load is shown.
        OutroPresenter act = this.presenter;
        ((OutroView) view).showMatches(act.matches);
    }

    ShowMatchesAction(OutroPresenter presenter) {
        this.presenter = presenter;
    }
}
