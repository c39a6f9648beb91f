/*
 * A stateless view action, shared as one INSTANCE, that opens ProfileActivity with left_in and
 * right_out, the reverse direction of LastUsersNavigation.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.views.profile.ProfileActivity;

import love.weezee.R;

final class ProfileNavigation implements ViewAction {

    static final ViewAction INSTANCE = new ProfileNavigation();

    private ProfileNavigation() {

    }

    @Override
    public final void run(Object view) {
        ((SessionsView) view).openActivityWithAnimation(ProfileActivity.class, R.anim.left_in, R.anim.right_out);
    }
}
