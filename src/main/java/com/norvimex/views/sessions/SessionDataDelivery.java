package com.norvimex.views.sessions;

import com.a.a.a.b_2.a_2;

/**
 * Pushes the presenter's current session list to the view when the session timer fires.
 */
final class SessionDataDelivery implements a_2 {
    private final SessionTimerTask task;

    SessionDataDelivery(SessionTimerTask task) {
        this.task = task;
    }

    @Override
    public final void a(Object view) {
        ((SessionsView) view).showSessions(task.presenter.sessionsModel.getData());
    }
}
