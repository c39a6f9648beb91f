/*
 * Opens RegistrationActivity with the register-required text in the "register_required" extra and
 * the bottom_in and top_out animations. overridePendingTransition comes right after startActivity
 * so that it applies to this launch.
 */
package com.norvimex.views.splash;

import android.content.Intent;

import com.norvimex.views.registration.RegistrationActivity;

import love.weezee.R;

final class RegistrationRunnable implements Runnable {

    private final SplashActivity activity;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, RegistrationActivity.class);
        intent.putExtra("register_required", activity.getString(R.string.register_required));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
    }

    RegistrationRunnable(SplashActivity activity) {
        this.activity = activity;
    }
}
