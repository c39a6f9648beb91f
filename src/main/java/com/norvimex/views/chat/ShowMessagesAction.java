package com.norvimex.views.chat;

/**
 * Reads presenter.messages when it runs, so it shows whatever list is current at that moment.
 */
final class ShowMessagesAction implements com.a.a.a.b_2.a_2 {
    private final ChatPresenter presenter;

    @Override
    public final void a(Object view) {
        ((ChatView) view).showMessages(this.presenter.messages);
    }

    ShowMessagesAction(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }
}
