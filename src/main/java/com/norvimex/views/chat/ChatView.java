/*
 * Lets the presenter and its view actions drive the chat screen: message display, send-button
 * state, loading and error feedback, and navigation to the photo and error screens.
 */
package com.norvimex.views.chat;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.responses.DataItem;

import java.util.List;

public interface ChatView extends MvpView {

    /**
     * meId is the signed-in user's id, and model names the partner to block in its second
     * argument.
     */
    void blockUser(int meId, BlockUserModel model);

    void openActivity(Class cls, Object avatarUrl, int userId, String username);

    void openErrorActivity(Class cls, String errorType, String errorMessage, int userId);

    void showBlockedMessage(String message);

    void showMessages(List<DataItem> dataItems);

    void showError(String error);

    void showLoading();

    void hideLoading();

    void onUnmatched();

    void reloadChat();

    void hideSendButton();

    void showSendButton();

    void clearInput();
}
