/*
 * View action that redisplays the session list. It reaches the presenter through the presenter
 * field of the wrapped UnreminderCallback and reads sessionsModel's data only when it runs.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Callback for showing updated session list
 */
final class RefreshSessionsCallback implements ViewAction {
  private final UnreminderCallback callback;

  RefreshSessionsCallback(UnreminderCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run(Object o) {
    SessionsView view = (SessionsView) o;
    view.showSessions(callback.presenter.sessionsModel.getData());
  }
}
