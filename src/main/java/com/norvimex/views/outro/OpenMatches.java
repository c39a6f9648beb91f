/*
 * Stateless view action, kept as one shared instance, that sends the view to the matches screen.
 */
package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.matches.MatchesActivity;

final class OpenMatches implements MvpBasePresenter.ViewAction {
    static final MvpBasePresenter.ViewAction action = new OpenMatches();

    private OpenMatches() {
    }

    @Override
    public final void run(Object view) {
        ((OutroView) view).navigateTo(MatchesActivity.class);
    }
}
