/*
 * Switches the top bar to the in-session look and installs a new SessionFragment carrying the
 * date's uuid, like flag, other user id and end time. Nothing happens while the activity is
 * finishing, so no fragment is added to a closing activity.
 */
package com.norvimex.views.dates;

import android.view.View;

import com.norvimex.views.dates.session.SessionFragment;

final class ShowSessionTask implements Runnable {
	private final DatesActivity activity;
	private final String title;
	private final boolean dimmed;
	private final String dateUuid;
	private final int iLikeOtherUser;
	private final int otherUserId;
	private final String endTime;

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			activity.barTitle.setVisibility(View.VISIBLE);
			activity.barTitle.setText(title);
			activity.logo.setVisibility(View.GONE);
			activity.rightImage.setVisibility(View.GONE);
			activity.rightText.setVisibility(View.VISIBLE);
			// Both branches set alpha, so the text never keeps a previous dimmed value. The same
			// flag marks the fragment as blurred.
			if (dimmed) {
				activity.rightText.setAlpha(0.5f);
			}
			else {
				activity.rightText.setAlpha(1f);
			}
			// Stored on the activity before its fields are filled, so activity.sessionFragment
			// always refers to the fragment being shown.
			activity.sessionFragment = new SessionFragment();

			SessionFragment fragment = activity.sessionFragment;
			fragment.dateUuid = dateUuid;
			fragment.iLikeOtherUser = iLikeOtherUser;
			fragment.otherUserId = otherUserId;
			fragment.endTime = endTime;
			fragment.blurred = dimmed;

			activity.showFragment(activity.sessionFragment);
		}
	}

	ShowSessionTask(final DatesActivity activity, final String title, final boolean dimmed, final String dateUuid,
			final int iLikeOtherUser, final int otherUserId, final String endTime) {
		this.activity = activity;
		this.title = title;
		this.dimmed = dimmed;
		this.dateUuid = dateUuid;
		this.iLikeOtherUser = iLikeOtherUser;
		this.otherUserId = otherUserId;
		this.endTime = endTime;
	}
}
