/*
 * Deferred view action that opens the chat screen with the match at the stored position. The
 * presenter's list is read when the action runs, not when it is created, and the position must lie
 * within that list.
 */
package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.chat.ChatActivity;

final class OpenChat implements MvpBasePresenter.ViewAction {
    private final OutroPresenter presenter;
    private final int position;

    @Override
    public final void run(Object view) {
        ((OutroView) view).navigateToWithMatch(ChatActivity.class, presenter.matches.get(position));
    }

    OpenChat(OutroPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
