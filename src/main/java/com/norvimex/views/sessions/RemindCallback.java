package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Callback for showing remind dates dialog
 */
final class RemindCallback implements ViewAction {
  private final int position;

  RemindCallback(int position) {
    this.position = position;
  }

  /**
   * Asks the view to show the reminder dialog for position.
   */
  @Override
  public void run(Object o) {
    ((SessionsView) o).showRemindDialog(position);
  }
}
