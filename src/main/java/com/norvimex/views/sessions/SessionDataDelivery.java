/*
 * Run by SessionTimerTask through runIfStarted, it shows the presenter's sessionsModel list as
 * read when the action runs, not when it was created.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class SessionDataDelivery implements ViewAction {
    private final SessionTimerTask task;

    SessionDataDelivery(SessionTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run(Object view) {
        ((SessionsView) view).showSessions(task.presenter.sessionsModel.getData());
    }
}
