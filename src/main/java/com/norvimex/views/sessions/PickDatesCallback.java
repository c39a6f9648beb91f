/*
 * View action that opens DatesActivity for the presenter's selected session when every permission
 * in Permissions.permissions is held. Otherwise it asks the view to request them, and that result
 * returns through the activity's EasyPermissions callbacks.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.responses.SessionModel;
import com.norvimex.utils.Permissions;
import com.norvimex.views.dates.DatesActivity;

/**
 * Callback for checking permissions before opening the dates screen
 */
final class PickDatesCallback implements ViewAction {
  private final SessionsPresenter presenter;

  PickDatesCallback(SessionsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run(Object o) {
    SessionsView view = (SessionsView) o;

    if (view.hasPermissions(Permissions.permissions)) {
      // selectedPosition must index sessionsModel's data when this runs, or get throws.
      SessionModel sessionModel = presenter.sessionsModel.getData().get(presenter.selectedPosition);
      view.openActivityWithExtra(DatesActivity.class, sessionModel.getUuid());

    } else {
      view.requestPermissions(Permissions.permissions);
    }
  }
}
