package com.norvimex.views.sessions;

/**
 * Callback for showing sessions
 */
final class SessionsListCallback implements com.a.a.a.b_2.a_2 {
  private final SessionsPresenterLoadedCallback listener;

  SessionsListCallback(SessionsPresenterLoadedCallback listener) {
    this.listener = listener;
  }

  /**
   * Shows the presenter's current session data, reached through the loaded callback.
   */
  @Override
  public void a(Object o) {
    ((SessionsView) o).showSessions(listener.presenter.sessionsResponse.getData());
  }
}
