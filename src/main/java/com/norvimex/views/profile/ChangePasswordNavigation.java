/*
 * Opens the change-password screen from the profile view with a right-in, left-out slide. It has
 * no state, so one shared instance is reused and the private constructor allows no others.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.views.change_profile_password.ChangePasswordProfileActivity;

import love.weezee.R;

final class ChangePasswordNavigation implements ViewAction {

    static final ViewAction INSTANCE = new ChangePasswordNavigation();

    @Override
    public final void run(Object view) {
        ((ProfileView) view).startActivityWithTransition(ChangePasswordProfileActivity.class, R.anim.right_in, R.anim.left_out);
    }

    private ChangePasswordNavigation() {
    }
}
