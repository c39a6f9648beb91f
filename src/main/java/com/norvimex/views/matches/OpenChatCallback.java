package com.norvimex.views.matches;

import com.norvimex.views.chat.ChatActivity;

/**
 * Opens ChatActivity for one match, run through runIfStarted.
 */
final class OpenChatCallback implements com.a.a.a.b_2.a_2 {
    private final MatchesPresenter presenter;
    private final int position;

    @Override
    public final void a(Object view) {
        MatchesPresenter matchesPresenter = this.presenter;
        int itemPosition = this.position;
        ((MatchesView)view).openMatchDetail(ChatActivity.class, matchesPresenter.matches.get(itemPosition));
    }

    OpenChatCallback(MatchesPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
