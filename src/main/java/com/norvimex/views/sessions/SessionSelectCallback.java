/*
 * View action for a chosen list position. It checks that position's switch and asks the presenter
 * to send a reminder for it. If the app's notifications are disabled, it also shows the join-soon
 * notice.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Callback for selecting session
 */
final class SessionSelectCallback implements ViewAction {

  private final SessionsPresenter presenter;
  private final int position;

  SessionSelectCallback(SessionsPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public void run(Object o) {
    SessionsView sessionsView = (SessionsView) o;
    sessionsView.setSwitchChecked(position, true);
    presenter.sendReminder(position);
    if (!sessionsView.isJoinable()) {
      sessionsView.showJoinSoon();
    }
  }
}
