/*
 * Switches the screen to the state for a user who has an email: it shows the email text with the
 * change-password and logout buttons and hides the register button.
 */
package com.norvimex.views.profile;

import android.view.View;

final class ShowEmailRunnable implements Runnable {
    private final ProfileActivity activity;
    private final String email;

    @Override
    public final void run() {
        activity.emailTV.setVisibility(View.VISIBLE);
        activity.emailTV.setText(email);
        activity.buttonChangePassword.setVisibility(View.VISIBLE);
        activity.buttonLogout.setVisibility(View.VISIBLE);
        activity.buttonRegister.setVisibility(View.GONE);
    }

    ShowEmailRunnable(ProfileActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }
}
