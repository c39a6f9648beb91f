/*
 * Counterpart of ShowSessionTask. It drops the session fragment reference, hides the waiting
 * screen, restores the logo and face icon in the bar and shows a WaitingDateFragment. It is
 * skipped while the activity is finishing.
 */
package com.norvimex.views.dates;

import android.view.View;

import com.norvimex.views.dates.wating_date.WaitingDateFragment;

import love.weezee.R;

final class ShowWaitingTask implements Runnable {
	private final DatesActivity activity;

	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			activity.sessionFragment = null;
			activity.hideWaitingScreen();
			activity.barTitle.setVisibility(View.GONE);
			activity.logo.setVisibility(View.VISIBLE);
			activity.rightImage.setVisibility(View.VISIBLE);
			activity.rightText.setVisibility(View.GONE);
			activity.rightImage.setImageResource(R.drawable.noun_face);
			activity.showFragment(new WaitingDateFragment());
		}
	}

	ShowWaitingTask(final DatesActivity activity) {
		this.activity = activity;
	}
}
