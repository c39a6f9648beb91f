package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;
import com.norvimex.views.registration.RegistrationActivity;

import love.weezee.R;

/**
 * Opens registration sliding up from the bottom; stateless, so the single INSTANCE is shared.
 */
final class RegistrationNavigation implements a_2 {

    static final a_2 INSTANCE = new RegistrationNavigation();

    @Override
    public final void a(Object view) {
        ((ProfileView) view).startActivityWithTransition(RegistrationActivity.class, R.anim.bottom_in, R.anim.top_out);
    }

    private RegistrationNavigation() {
    }
}
