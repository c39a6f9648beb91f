/*
 * View action that opens DatesActivity with the uuid of the session at the presenter's
 * selectedPosition, with no permission check. The position is read when the action runs, not when
 * it is created.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.responses.SessionModel;
import com.norvimex.views.dates.DatesActivity;

/**
 * Calllback for opening dates with extras
 */
final class OpenDatesCallback implements ViewAction {
  private final SessionsPresenter presenter;

  OpenDatesCallback(SessionsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run(Object o) {
    SessionModel sessionModel = presenter.sessionsModel.getData().get(presenter.selectedPosition);
    ((SessionsView) o).openActivityWithExtra(DatesActivity.class, sessionModel.getUuid());
  }
}
