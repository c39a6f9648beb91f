/*
 * Opens the chat screen for the match at the given position. The match is read from the
 * presenter's list when the action runs, so the position must still be valid then.
 */
package com.norvimex.views.matches;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.chat.ChatActivity;

final class OpenChatCallback implements MvpBasePresenter.ViewAction {
    private final MatchesPresenter presenter;
    private final int position;

    @Override
    public final void run(Object view) {
        ((MatchesView)view).openMatchDetail(ChatActivity.class, presenter.matches.get(position));
    }

    OpenChatCallback(MatchesPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
