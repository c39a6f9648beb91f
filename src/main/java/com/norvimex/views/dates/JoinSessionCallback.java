/*
 * Handles the join-session response. Only the queue-available code starts the long-term task on
 * the returned queue, with the presenter receiving DetectedDate messages, plus a recurring pong.
 * Any other code goes through failure, which shows the message and closes the session.
 * Authorization failures clear preferences and open SplashActivity.
 */
package com.norvimex.views.dates;

import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.payloads.SessionUuidModel;
import com.norvimex.models.responses.DetectedDate;
import com.norvimex.models.responses.Error;
import com.norvimex.models.responses.JoinSessionResponse;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.views.splash.SplashActivity;

final class JoinSessionCallback implements ResponseAuthCallback {
	final DatesPresenter presenter;

	JoinSessionCallback(final DatesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void success(final Object result) {
		final JoinSessionResponse response = (JoinSessionResponse) result;
		if (response.getCode().equals("queue-available")) {
			presenter.requestManager.startLongTermTask(response.getQueueName(), presenter,
					DetectedDate.class, response.getXExpires());

			// The handle is kept in presenter.pongRequest so leaveSession can stop it. Pong
			// successes and plain failures are ignored.
			presenter.pongRequest = presenter.requestManager.startRecurrentRequest(5000, "app_auth_pong",
					new SessionUuidModel(presenter.sessionUuid), new ResponseAuthCallback() {
						@Override
						public final void authorizationFailed(String code, String message, int userId) {
							presenter.preferences.clearData();
							presenter.runIfStarted(view ->
									view.startErrorActivity(SplashActivity.class, code, message, userId));
						}

						@Override
						public final void success(Object data) {

						}

						@Override
						public final void failure(Error error) {

						}
					}, SuccessModel.class);
		} else {
			// A wrong code reuses the failure path with a locally built Error.
			failure(new Error("Error", "Error connection"));
		}
	}

	@Override
	public final void failure(final Error error) {
		presenter.runIfStarted(view -> {
			view.showInfo(error.getMessage());
			view.closeSession();
		});
	}

	@Override
	public final void authorizationFailed(final String code, final String message, final int userId) {
		presenter.preferences.clearData();
		presenter.runIfStarted(view -> view.startErrorActivity(SplashActivity.class, code, message, userId));
	}
}
