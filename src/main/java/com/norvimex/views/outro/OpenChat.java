package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.chat.ChatActivity;

/**
 * Opens chat for one match. The list is read when the action runs, and an out-of-range position
 * throws.
 */
final class OpenChat implements MvpBasePresenter.ViewAction {
    private final OutroPresenter presenter;
    private final int position;

    @Override
    public final void run(Object view) {
        OutroPresenter act = this.presenter;
        int address = this.position;
        ((OutroView) view).navigateToWithMatch(ChatActivity.class, act.matches.get(address));
    }

    OpenChat(OutroPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
