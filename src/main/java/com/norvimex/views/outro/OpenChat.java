package com.norvimex.views.outro;

import com.a.a.a.b_2;
import com.norvimex.views.chat.ChatActivity;

/**
 * Opens chat for one match. The list is read when the action runs, and an out-of-range position
 * throws.
 */
final class OpenChat implements b_2.a_2 {
    private final OutroPresenter presenter;
    private final int position;

    @Override
    public final void a(Object view) {
        OutroPresenter act = this.presenter;
        int address = this.position;
        ((OutroView) view).navigateToWithMatch(ChatActivity.class, act.matches.get(address));
    }

    OpenChat(OutroPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
