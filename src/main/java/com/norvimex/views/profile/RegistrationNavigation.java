/*
 * Opens the registration screen from the profile view, sliding in from the bottom and out at the
 * top. It has no state, so a single shared instance is used.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.views.registration.RegistrationActivity;

import love.weezee.R;

final class RegistrationNavigation implements ViewAction {

    static final ViewAction INSTANCE = new RegistrationNavigation();

    @Override
    public final void run(Object view) {
        ((ProfileView) view).startActivityWithTransition(RegistrationActivity.class, R.anim.bottom_in, R.anim.top_out);
    }

    private RegistrationNavigation() {
    }
}
