/*
 * Opens RegistrationActivity with the register_required text as an extra, then applies
 * bottom-in/top-out animations. overridePendingTransition must follow startActivity to take
 * effect.
 */
package com.norvimex.views.dates;

import android.content.Intent;

import com.norvimex.views.registration.RegistrationActivity;

import love.weezee.R;

final class OpenRegistrationTask implements Runnable {
	private final DatesActivity activity;

	@Override
	public final void run() {
		final Intent intent = new Intent(activity, RegistrationActivity.class);
		intent.putExtra("register_required", activity.getString(R.string.register_required));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
	}

	OpenRegistrationTask(final DatesActivity activity) {
		this.activity = activity;
	}
}
