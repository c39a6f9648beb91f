/*
 * Handles the server's answer to app_auth_unreminder_session for one row position. A success drops
 * any pending tick, clears the model's remind flag and runs RefreshSessionsCallback. A refusal or
 * failure puts the switch back to checked, undoing the deselect that toggleRemind ran before the
 * request. An authorization failure clears stored data and opens SplashActivity.
 */
package com.norvimex.views.sessions;

import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.views.splash.SplashActivity;

final class UnreminderCallback implements ResponseAuthCallback {
    final SessionsPresenter presenter;
    final int position;

    UnreminderCallback(SessionsPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void success(Object out) {
        SuccessModel success = (SuccessModel) out;
        // isSuccess false means the server answered but declined, so the switch goes back to
        // checked with no message shown.
        if (success.isSuccess()) {
            presenter.cancelTimer();
            // Only the model flag is cleared here. The preference flag set by sendReminder is left
            // as is, and toggleRemind reads that flag later.
            presenter.sessionsModel.getData().get(position).setRemind(false);
            presenter.runIfStarted(new RefreshSessionsCallback(this));
        } else {
            presenter.runIfStarted(view -> view.setSwitchChecked(position, true));
        }
    }

    @Override
    public final void failure(com.norvimex.models.responses.Error error) {
        presenter.runIfStarted(view -> {
            view.setSwitchChecked(position, true);
            view.showErrorMessage(error.getMessage());
        });
    }

    @Override
    public final void authorizationFailed(String message, String role, int user) {
        presenter.preferences.clearData();
        presenter.runOnView(view -> view.openActivityWithError(SplashActivity.class, message, role, user));
    }
}
