package com.norvimex.views.dates;

import com.norvimex.models.date.Date;

/**
 * Opens the report dialog for a date's other user.
 */
final class ShowBlockedUserTask implements com.a.a.a.b_2.a_2 {
	private final DatesPresenter presenter;
	private final Date date;

	@Override
	public final void a(Object target) {
		final DatesPresenter presenter = this.presenter;
		final Date date = this.date;
		((DatesView) target).showReportDialog(date.getDetectedDate().getOtherUserUsername(), presenter.blockedUser);
	}

	ShowBlockedUserTask(final DatesPresenter presenter, final Date date) {
		this.presenter = presenter;
		this.date = date;
	}
}
