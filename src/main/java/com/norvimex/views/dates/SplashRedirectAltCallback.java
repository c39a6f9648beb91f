/*
 * Response callback that ignores success and ordinary failure. Only an authorization failure acts:
 * it clears stored preferences, then asks the view to open SplashActivity with the code, message
 * and user id. It behaves the same as SplashRedirectCallback.
 */
package com.norvimex.views.dates;

import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.responses.Error;
import com.norvimex.views.splash.SplashActivity;

final class SplashRedirectAltCallback implements ResponseAuthCallback {

	final DatesPresenter presenter;

	SplashRedirectAltCallback(final DatesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void success(final Object response) {
	}

	@Override
	public final void failure(final Error error) {
	}

	@Override
	public final void authorizationFailed(final String code, final String message, final int userId) {
		presenter.preferences.clearData();
		presenter.runIfStarted(view -> view.startErrorActivity(SplashActivity.class, code, message, userId));
	}
}
