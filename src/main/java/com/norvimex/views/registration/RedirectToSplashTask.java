/*
 * Runnable that restarts the app at SplashActivity with no extras and clears the whole back stack,
 * so the registration screen cannot be returned to.
 */
package com.norvimex.views.registration;

import android.content.Intent;

import com.norvimex.views.splash.SplashActivity;

import love.weezee.R;

final class RedirectToSplashTask implements Runnable {
    private final RegistrationActivity activity;

    @Override public final void run() {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        // The fade is still applied even though it is set after finish, and it replaces the
        // default transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    RedirectToSplashTask(RegistrationActivity registrationActivity) {activity = registrationActivity;}
}
