/*
 * Handles the reply to the invite that sendMessage sends and keeps the presenter's invited flag in
 * step with it: a failure clears the flag so the next send retries the invite, and a success sets
 * it. An authorization failure clears preferences and routes the view to SplashActivity as an
 * error screen.
 */
package com.norvimex.views.chat;

import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.views.splash.SplashActivity;

final class InviteCallback implements ResponseAuthCallback {
    final ChatPresenter presenter;

    @Override
    public final void failure(com.norvimex.models.responses.Error error) {
        this.presenter.invited = false;
    }

    @Override
    public final void success(Object response) {
        this.presenter.invited = true;
    }

    @Override
    public final void authorizationFailed(String errorType, String errorMessage, int userId) {
        this.presenter.preferences.clearData();
        this.presenter.runOnView(view -> {
            view.openErrorActivity(SplashActivity.class, errorType, errorMessage, userId);
        });
    }

    InviteCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }
}
