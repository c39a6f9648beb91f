package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Callback for showing remind dates dialog
 */
final class RemindCallback implements ViewAction {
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
