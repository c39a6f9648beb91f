package com.norvimex.views.sessions;

/**
 * Callback for showing remind dates dialog
 */
final class RemindCallback implements com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction {
  private final int sessionId;

  RemindCallback(int sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * Asks the view to show the reminder dialog for sessionId.
   */
  @Override
  public void run(Object o) {
    ((SessionsView) o).showSessionDate(sessionId);
  }
}
