/*
 * A view action that passes the presenter's messages, reached through the given callback, to
 * showMessages. The list is read when the action runs, not when it is built.
 */
package com.norvimex.views.chat;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

final class ChatViewNotifier implements MvpBasePresenter.ViewAction {
    private final MessageListCallback callback;

    @Override
    public final void run(Object view) {
        ((ChatView)view).showMessages(callback.presenter.messages);
    }

    ChatViewNotifier(MessageListCallback callback) {
        this.callback = callback;
    }
}
