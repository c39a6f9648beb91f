/*
 * Used by onBitmapReady when blockedUser is set. It opens the report dialog with the other user's
 * name and presenter.blockedUser, read when the action runs.
 */
package com.norvimex.views.dates;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.date.Date;

final class ShowBlockedUserTask implements ViewAction {
	private final DatesPresenter presenter;
	private final Date date;

	@Override
	public final void run(Object target) {
		((DatesView) target).showReportDialog(date.getDetectedDate().getOtherUserUsername(), presenter.blockedUser);
	}

	ShowBlockedUserTask(final DatesPresenter presenter, final Date date) {
		this.presenter = presenter;
		this.date = date;
	}
}
