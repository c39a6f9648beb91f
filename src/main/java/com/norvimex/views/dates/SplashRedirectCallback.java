/*
 * Response callback for calls whose result is not needed. Success and ordinary failure are
 * ignored. An authorization failure clears stored preferences and then routes the view to
 * SplashActivity with the code, message and user id.
 */
package com.norvimex.views.dates;

import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.responses.Error;
import com.norvimex.views.splash.SplashActivity;

final class SplashRedirectCallback implements ResponseAuthCallback {
	final DatesPresenter presenter;

	SplashRedirectCallback(final DatesPresenter presenter) {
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
