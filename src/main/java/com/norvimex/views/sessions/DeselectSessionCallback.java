/*
 * View action that unchecks the switch at the stored list position. The view posts that change to
 * the UI thread.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Callback for cleaning selected session state
 */
final class DeselectSessionCallback implements ViewAction {
  private final int position;

  DeselectSessionCallback(int position) {
    this.position = position;
  }

  @Override
  public void run(Object o) {
    ((SessionsView) o).setSwitchChecked(position, false);
  }
}
