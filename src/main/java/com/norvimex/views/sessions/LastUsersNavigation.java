package com.norvimex.views.sessions;

import com.a.a.a.b_2.a_2;
import com.norvimex.views.last_users.LastUsersActivity;

import love.weezee.R;

/**
 * Stateless shared instance that opens last users with right_in/left_out, the mirror of
 * ProfileNavigation's animations.
 */
final class LastUsersNavigation implements a_2 {
    static final a_2 a = new LastUsersNavigation();

    private LastUsersNavigation() {

    }

    @Override
    public final void a(Object view) {
        ((SessionsView) view).openActivityWithAnimation(LastUsersActivity.class, R.anim.right_in, R.anim.left_out);
    }
}
