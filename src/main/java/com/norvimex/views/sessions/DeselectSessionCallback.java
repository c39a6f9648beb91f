package com.norvimex.views.sessions;

/**
 * Callback for cleaning selected session state
 */
final class DeselectSessionCallback implements com.a.a.a.b_2.a_2 {
  private final int sessionId;

  DeselectSessionCallback(int sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * The sessionId is passed as setSwitchChecked's position argument.
   */
  @Override
  public void a(Object o) {
    ((SessionsView) o).setSwitchChecked(sessionId, false);
  }
}
