/*
 * Makes the register button visible and changes nothing else, unlike ShowEmailRunnable, so the
 * email and the other buttons keep their state.
 */
package com.norvimex.views.profile;

import android.view.View;

final class ShowRegisterButtonRunnable implements Runnable {
    private final ProfileActivity activity;

    @Override
    public final void run() {
        activity.buttonRegister.setVisibility(View.VISIBLE);
    }

    ShowRegisterButtonRunnable(ProfileActivity activity) {
        this.activity = activity;
    }
}
