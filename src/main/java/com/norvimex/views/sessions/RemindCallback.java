package com.norvimex.views.sessions;

/**
 * Callback for showing remind dates dialog
 */
final class RemindCallback implements com.a.a.a.b_2.a_2 {
  private final int sessionId;

  RemindCallback(int sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Asks the view to show the reminder dialog for sessionId.
   */
  @Override
  public void a(Object o) {
    ((SessionsView) o).showSessionDate(sessionId);
  }
}
