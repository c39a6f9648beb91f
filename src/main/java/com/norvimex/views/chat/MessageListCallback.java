/*
 * Receives the room history that ChatPresenter.success requests. On success it replaces the
 * presenter's whole messages list with the reply data, which drops anything newMessage appended
 * before the reply arrived, and then runs a ChatViewNotifier built on this callback against the
 * view. A failure only shows the error message. An authorization failure clears preferences and
 * opens SplashActivity with the error details.
 */
package com.norvimex.views.chat;

import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.responses.ChatMessageListResponseModel;
import com.norvimex.views.splash.SplashActivity;

final class MessageListCallback implements ResponseAuthCallback {
    final ChatPresenter presenter;

    @Override
    public final void failure(com.norvimex.models.responses.Error error) {
        this.presenter.runIfStarted(view -> {
            view.showError(error.getMessage());
        });
    }

    @Override
    public final void success(Object response) {
        ChatMessageListResponseModel chatMessageListResponseModel = (ChatMessageListResponseModel) response;
        this.presenter.messages = chatMessageListResponseModel.getData();
        this.presenter.runOnView(new ChatViewNotifier(this));
    }

    @Override
    public final void authorizationFailed(String errorType, String errorMessage, int userId) {
        this.presenter.preferences.clearData();
        this.presenter.runOnView(view -> {
            view.openErrorActivity(SplashActivity.class, errorType, errorMessage, userId);
        });
    }

    MessageListCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }
}
