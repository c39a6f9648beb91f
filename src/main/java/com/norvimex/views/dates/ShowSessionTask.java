package com.norvimex.views.dates;

import android.view.View;

import com.norvimex.views.dates.session.SessionFragment;

/**
 * Runnable that switches the dates screen to an active session: shows the title bar text in place
 * of the logo and opens a new SessionFragment.
 */
final class ShowSessionTask implements Runnable {
	private final DatesActivity activity;
	private final String title;
	private final boolean dimmed;
	private final String sessionUuid;
	private final int queuePosition;
	private final int expiresAt;
	private final String queueName;

	@Override
	public final void run() {
		final DatesActivity activity = this.activity;
		final String title = this.title;
		final boolean dimmed = this.dimmed;
		final String sessionUuid = this.sessionUuid;
		final int queuePosition = this.queuePosition;
		final int expiresAt = this.expiresAt;
		final String queueName = this.queueName;
		// Nothing is touched once the activity is finishing.
		if (!activity.isFinishing()) {
			activity.barTitle.setVisibility(View.VISIBLE);
			activity.barTitle.setText(title);
			activity.logo.setVisibility(View.GONE);
			activity.rightImage.setVisibility(View.GONE);
			activity.rightText.setVisibility(View.VISIBLE);
			// Both branches set alpha so an earlier dimmed value never carries over.
			if (dimmed) {
				activity.rightText.setAlpha(0.5f);
			}
			else {
				activity.rightText.setAlpha(1f);
			}
			// A new fragment every run, kept on the activity; ShowWaitingTask resets this field to
			// null.
			activity.sessionFragment = new SessionFragment();

			SessionFragment fragment = activity.sessionFragment;
			// Fields are filled before showFragment, so they are set when the fragment is
			// attached.
			fragment.userId = sessionUuid;
			fragment.state = queuePosition;
			fragment.dateId = expiresAt;
			fragment.endTime = queueName;
			fragment.blurred = dimmed;

			activity.showFragment(activity.sessionFragment);
		}
	}

	ShowSessionTask(final DatesActivity activity, final String title, final boolean dimmed, final String sessionUuid,
			final int queuePosition, final int expiresAt, final String queueName) {
		this.activity = activity;
		this.title = title;
		this.dimmed = dimmed;
		this.sessionUuid = sessionUuid;
		this.queuePosition = queuePosition;
		this.expiresAt = expiresAt;
		this.queueName = queueName;
	}
}
