/*
 * Drives one chat screen. success subscribes to the queue named in the init reply, so pushed items
 * arrive through newMessage, and then fetches the room's history with a MessageListCallback.
 * messages holds that history plus each pushed item, and ShowMessagesAction hands it to the view.
 * Sending is gated by hasText, which updateSendButton derives from message, and the first send
 * also issues an invite. success, sendMessage and OpenPhotoAction dereference match, and this
 * class never assigns it, so it must be set before they run.
 */
package com.norvimex.views.chat;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.net.ResponseLongTermTask;
import com.norvimex.models.payloads.ChatRoomModel;
import com.norvimex.models.payloads.InviteModel;
import com.norvimex.models.payloads.NewMessageModel;
import com.norvimex.models.payloads.UnMatchModel;
import com.norvimex.models.responses.ChatInitializeModel;
import com.norvimex.models.responses.ChatMessageListResponseModel;
import com.norvimex.models.responses.DataItem;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.views.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public final class ChatPresenter extends StartGatedPresenter<ChatView> implements ResponseAuthCallback, ResponseLongTermTask {
    /**
     * True only when message was non-empty at the last updateSendButton call; sendMessage does
     * nothing while this is false.
     */
    private boolean hasText = false;
    /**
     * Set before the invite request goes out, so later sends skip it; InviteCallback puts it back
     * to false on failure, so the next send retries the invite.
     */
    boolean invited = false;
    public RequestManager requestManager;
    /**
     * Current input text, read by updateSendButton and escaped before it is sent.
     */
    String message;
    public MySharedPreference preferences;
    /**
     * MessageListCallback replaces the whole list when the history loads, and newMessage appends
     * to it afterwards.
     */
    List<DataItem> messages = new ArrayList<>();
    MatchModelResponse match;
    /**
     * Partner id used for unmatch and block; invites use match.getUserId instead.
     */
    int userId;

    @Override
    public final void newMessage(Object obj) {
        // Each DataItem pushed by the long-term task started in success is appended, and then the
        // whole list is shown again.
        DataItem dataItem = (DataItem) obj;
        this.messages.add(dataItem);
        runIfStarted(new ShowMessagesAction(this));
    }

    @Override
    public final void success(Object obj) {
        // The queue subscription is started before the history request, and both use data that
        // comes from the init reply and from match.
        this.requestManager.startLongTermTask(((ChatInitializeModel) obj).getRabbitmqQueue(), this, DataItem.class);
        this.requestManager.call("app_auth_get_chat_room_messages", new ChatRoomModel(this.match.getChatRoomUuid()), new MessageListCallback(this), ChatMessageListResponseModel.class);
    }

    /**
     * requestManager and preferences come from injection, so application must be a
     * NorvimexApplication.
     */
    public ChatPresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
    }

    public final void reloadChat() {
        runIfStarted(ChatView::reloadChat);
    }

    public final void openPhoto() {
        runIfStarted(new OpenPhotoAction(this));
    }

    /**
     * Shows loading and asks the server to unmatch userId. On success it hides loading, reports
     * onUnmatched and, if shouldBlock is set, continues with blockUser using the same bitmap. On
     * failure only the error is shown, and no block happens.
     */
    public final void unmatch(final Bitmap bitmap, final boolean shouldBlock) {
        runIfStarted(ChatView::showLoading);
        this.requestManager.call("app_auth_unmatch_by_date_user", new UnMatchModel(this.userId), new ResponseCallback() {

            @Override
            public final void failure(com.norvimex.models.responses.Error error) {
                runIfStarted(chatView -> {
                    chatView.hideLoading();
                    chatView.showError(error.getMessage());
                });
            }

            @Override
            public final void success(Object response) {
                runIfStarted(chatView -> {
                    chatView.hideLoading();
                    chatView.onUnmatched();
                });
                if (shouldBlock) {
                    blockUser(bitmap);
                }
            }
        }, SuccessModel.class);
    }

    /**
     * The bitmap travels through BlockUserAction into LargeData rather than through the view call.
     */
    public final void blockUser(Bitmap bitmap) {
        runOnView(new BlockUserAction(this, bitmap));
    }

    /**
     * Example: with invited false, one call sends both the invite and the message, and a second
     * call sends only the message, unless the invite failed in between and reset the flag.
     */
    public final void sendMessage() {
        if (this.hasText) {
            if (!this.invited) {
                this.invited = true;
                this.requestManager.call("app_auth_invite_to_chat_room", new InviteModel(this.match.getUserId(), this.match.getChatRoomUuid()), new InviteCallback(this), SuccessModel.class);
            }
            // escapeJava turns a newline in message into the two characters backslash and n, so
            // the text is sent in escaped form.
            this.requestManager.call("app_auth_send_chat_message", new NewMessageModel(StringEscapeUtils.escapeJava(this.message), this.match.getChatRoomUuid()), new ResponseAuthCallback() {

                @Override
                public final void failure(com.norvimex.models.responses.Error error) {
                    // The mutual-block code gets the blocked message; any other failure is shown
                    // as an error, since the input is already cleared.
                    if (error.getCode().equals("user-blocked-one-another")) {
                        ChatPresenter.this.runIfStarted(chatView -> chatView.showBlockedMessage(error.getMessage()));
                    } else {
                        ChatPresenter.this.runIfStarted(chatView -> chatView.showError(error.getMessage()));
                    }
                }

                @Override
                public final void success(Object response) {
                }

                // Handles a rejected session the same way as the presenter's own
                // authorizationFailed.
                @Override
                public final void authorizationFailed(String errorType, String errorMessage, int userId) {
                    ChatPresenter.this.preferences.clearData();
                    ChatPresenter.this.runOnView(view -> {
                        view.openErrorActivity(SplashActivity.class, errorType, errorMessage, userId);
                    });
                }
            }, SuccessModel.class);
            // The input is cleared right after sending, before any reply, so a failed send is not
            // put back; its error is shown instead.
            runIfStarted(ChatView::clearInput);
        }
    }

    final void updateSendButton() {
        // TextUtils.isEmpty counts null as empty too, so an unset or zero-length message hides the
        // button and makes sendMessage a no-op.
        if (TextUtils.isEmpty(this.message)) {
            this.hasText = false;
            runIfStarted(ChatView::hideSendButton);
            return;
        }
        this.hasText = true;
        runIfStarted(ChatView::showSendButton);
    }

    @Override
    public final void authorizationFailed(String errorType, String errorMessage, int userId) {
        // Preferences are cleared before the view is sent to SplashActivity with the error type,
        // the message and the reported user id.
        this.preferences.clearData();
        runOnView(view -> {
            view.openErrorActivity(SplashActivity.class, errorType, errorMessage, userId);
        });
    }

    @Override
    public final void failure(com.norvimex.models.responses.Error error) {
        runIfStarted(view -> {
            view.showError(error.getMessage());
        });
        runOnView(ChatView::reloadChat);
    }

    @Override
    public final void failureConnection(com.norvimex.models.responses.Error error) {
        runIfStarted(view -> {
            view.showError(error.getMessage());
        });
        runOnView(ChatView::reloadChat);
    }
}
