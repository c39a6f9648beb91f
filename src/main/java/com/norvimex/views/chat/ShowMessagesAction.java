/*
 * Passes the presenter's messages list to the view; the list is read when the action runs, not
 * when it is created.
 */
package com.norvimex.views.chat;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

final class ShowMessagesAction implements MvpBasePresenter.ViewAction {
    private final ChatPresenter presenter;

    @Override
    public final void run(Object view) {
        ((ChatView) view).showMessages(this.presenter.messages);
    }

    ShowMessagesAction(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }
}
