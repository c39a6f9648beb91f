package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Callback for cleaning selected session state
 */
final class DeselectSessionCallback implements ViewAction {
  private final int sessionId;

  DeselectSessionCallback(int sessionId) {
    this.sessionId = sessionId;
  }

  /**
   * The sessionId is passed as setSwitchChecked's position argument.
   */
  @Override
  public void run(Object o) {
    ((SessionsView) o).setSwitchChecked(sessionId, false);
  }
}
