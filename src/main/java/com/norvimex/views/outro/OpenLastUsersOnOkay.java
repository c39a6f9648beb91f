/*
 * The constructor is private, so the static action field is the only instance. run needs an
 * OutroView as its target, and any other object makes the cast throw ClassCastException.
 */
package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.last_users.LastUsersActivity;

/**
 * A single shared, stateless action that opens LastUsersActivity on okay.
 */
final class OpenLastUsersOnOkay implements MvpBasePresenter.ViewAction {
    static final MvpBasePresenter.ViewAction action = new OpenLastUsersOnOkay();

    private OpenLastUsersOnOkay() {
    }

    @Override
    public final void run(Object view) {
        ((OutroView) view).navigateTo(LastUsersActivity.class);
    }
}
