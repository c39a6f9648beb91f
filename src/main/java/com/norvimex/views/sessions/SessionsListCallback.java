package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Callback for showing sessions
 */
final class SessionsListCallback implements ViewAction {
  private final SessionsPresenter presenter;

  SessionsListCallback(SessionsPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Shows the presenter's current session data.
   */
  @Override
  public void run(Object o) {
    ((SessionsView) o).showSessions(presenter.sessionsModel.getData());
  }
}
