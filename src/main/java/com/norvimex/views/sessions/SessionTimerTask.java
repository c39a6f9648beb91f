/*
 * The one-shot task that SessionsPresenter schedules; on the Timer's thread it hands a
 * SessionDataDelivery to the presenter's runIfStarted.
 */
package com.norvimex.views.sessions;

import java.util.TimerTask;

final class SessionTimerTask extends TimerTask {
    final SessionsPresenter presenter;

    SessionTimerTask(SessionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.runIfStarted(new SessionDataDelivery(this));
    }
}
