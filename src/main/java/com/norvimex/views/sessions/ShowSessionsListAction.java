/*
 * Used by onFinished; shows the presenter's sessionsModel list as it is when the action runs, so
 * it needs a loaded model.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class ShowSessionsListAction implements ViewAction {
    private final SessionsPresenter presenter;

    ShowSessionsListAction(SessionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run(Object view) {
        ((SessionsView) view).showSessions(presenter.sessionsModel.getData());
    }
}
