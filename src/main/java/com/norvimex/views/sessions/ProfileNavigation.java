package com.norvimex.views.sessions;

import com.a.a.a.b_2.a_2;
import com.norvimex.views.profile.ProfileActivity;

import love.weezee.R;

/**
 * Stateless shared instance that opens the profile with left_in/right_out, the mirror of
 * LastUsersNavigation.
 */
final class ProfileNavigation implements a_2 {

    static final a_2 a = new ProfileNavigation();

    private ProfileNavigation() {

    }

    @Override
    public final void a(Object view) {
        ((SessionsView) view).openActivityWithAnimation(ProfileActivity.class, R.anim.left_in, R.anim.right_out);
    }
}
