package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;
import com.norvimex.views.change_profile_password.ChangePasswordProfileActivity;

import love.weezee.R;

/**
 * Opens the change-password screen with a right-in, left-out slide.
 */
final class ChangePasswordNavigation implements a_2 {

    /**
     * Stateless, so one shared instance serves every call.
     */
    static final a_2 INSTANCE = new ChangePasswordNavigation();

    @Override
    public final void a(Object view) {
        ((ProfileView) view).startActivityWithTransition(ChangePasswordProfileActivity.class, R.anim.right_in, R.anim.left_out);
    }

    private ChangePasswordNavigation() {
    }
}
