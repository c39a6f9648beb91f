/*
 * Stateless view action, kept as one shared instance, that sends the view to the last-users
 * screen.
 */
package com.norvimex.views.outro;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.last_users.LastUsersActivity;

final class OpenLastUsers implements MvpBasePresenter.ViewAction {
    static final MvpBasePresenter.ViewAction action = new OpenLastUsers();

    private OpenLastUsers() {
    }

    @Override
    public final void run(Object view) {
        ((OutroView) view).navigateTo(LastUsersActivity.class);
    }
}
