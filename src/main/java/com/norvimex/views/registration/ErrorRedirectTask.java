/*
 * Runnable that restarts the app at SplashActivity with the auth error, its message and the user
 * id, then finishes the registration screen with a fade.
 */
package com.norvimex.views.registration;

import android.content.Intent;

import com.norvimex.views.splash.SplashActivity;

import love.weezee.R;

final class ErrorRedirectTask implements Runnable {
    private final RegistrationActivity activity;
    private final String error;
    private final String errorMessage;
    private final int userId;

    @Override public final void run() {
        Intent intent = new Intent(activity, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so the splash becomes the only
        // screen and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The splash must read these values back under the keys "Error", "error_message" and
        // "user_id".
        intent.putExtra("Error", error);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    ErrorRedirectTask(RegistrationActivity registrationActivity, String error, String errorMessage, int userId) {
        activity = registrationActivity;
        this.error = error;
        this.errorMessage = errorMessage;
        this.userId = userId;
    }
}
