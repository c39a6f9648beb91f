package com.norvimex.views.sessions;

import com.a.a.a.b_2.a_2;

/**
 * Reads sessionsModel when run, not when created, so the latest list is shown.
 */
final class ShowSessionsListAction implements a_2 {
    private final SessionsPresenter presenter;

    ShowSessionsListAction(SessionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object view) {
        ((SessionsView) view).showSessions(presenter.sessionsModel.getData());
    }
}
