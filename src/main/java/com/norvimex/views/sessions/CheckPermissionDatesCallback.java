/*
 * View action that checks whether the view holds every permission in Permissions.permissions. If
 * it does, it opens DatesActivity with the uuid of the presenter's selected session. If not, it
 * asks the view to request them.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.responses.SessionModel;
import com.norvimex.utils.Permissions;
import com.norvimex.views.dates.DatesActivity;

/**
 * Callback for checking permissions before opening the dates view
 */
final class CheckPermissionDatesCallback implements ViewAction {
  private final SessionsPresenter presenter;

  CheckPermissionDatesCallback(SessionsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run(Object o) {
    SessionsView view = (SessionsView) o;

    if (view.hasPermissions(Permissions.permissions)) {
      // selectedPosition is read when the action runs and must index sessionsModel's data; an
      // out-of-range value makes get throw.
      SessionModel sessionModel = presenter.sessionsModel.getData().get(presenter.selectedPosition);
      view.openActivityWithExtra(DatesActivity.class, sessionModel.getUuid());
    } else {
      view.requestPermissions(Permissions.permissions);
    }
  }
}
