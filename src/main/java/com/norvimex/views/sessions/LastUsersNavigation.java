/*
 * A stateless view action, shared as one INSTANCE, that opens LastUsersActivity from the sessions
 * view with the right_in and left_out animations.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.views.last_users.LastUsersActivity;

import love.weezee.R;

final class LastUsersNavigation implements ViewAction {
    static final ViewAction INSTANCE = new LastUsersNavigation();

    private LastUsersNavigation() {

    }

    @Override
    public final void run(Object view) {
        ((SessionsView) view).openActivityWithAnimation(LastUsersActivity.class, R.anim.right_in, R.anim.left_out);
    }
}
