/*
 * Works like OpenLastUsersOnOkay but goes to MatchesActivity. Callers share the one action field,
 * and run must be given an OutroView or its cast fails.
 */
package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.matches.MatchesActivity;

/**
 * A single shared, stateless action that opens MatchesActivity on okay.
 */
final class OpenMatchesOnOkay implements MvpBasePresenter.ViewAction {
    static final MvpBasePresenter.ViewAction action = new OpenMatchesOnOkay();

    private OpenMatchesOnOkay() {
    }

    @Override
    public final void run(Object view) {
        ((OutroView) view).navigateTo(MatchesActivity.class);
    }
}
