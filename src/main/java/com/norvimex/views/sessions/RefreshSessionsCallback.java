package com.norvimex.views.sessions;

/**
 * Callback for showing updated session list
 */
final class RefreshSessionsCallback implements com.a.a.a.b_2.a_2 {
  private final UnreminderCallback listener;

  RefreshSessionsCallback(UnreminderCallback listener) {
    this.listener = listener;
  }

  @Override
  public void a(Object o) {
    SessionsView view = (SessionsView) o;
    // Shows the refreshed data, reached through the unreminder callback's presenter.
    view.showSessions(listener.presenter.sessionsResponse.getData());
  }
}
