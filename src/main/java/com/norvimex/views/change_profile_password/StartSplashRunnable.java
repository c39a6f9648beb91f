/*
 * Sends the user to the splash screen after an authorization failure, passing the error code,
 * message and user id as extras, and then closes this screen. The intent flags start the splash
 * screen in a fresh task and clear the existing one, so Back does not return here.
 */
package com.norvimex.views.change_profile_password;

import android.content.Intent;

import com.norvimex.views.splash.SplashActivity;

import love.weezee.R;

final class StartSplashRunnable implements Runnable {
    private final ChangePasswordProfileActivity activity;
    private final String error;
    private final String errorMessage;
    private final int userId;

    @Override
    public final void run() {
        final Intent intent = new Intent(activity, SplashActivity.class);
        // new task, clear top and clear task
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extra keys must match exactly, including the capital in "Error", which differs in
        // style from the other two.
        intent.putExtra("Error", error);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
        // The fade pair replaces the default transition for this switch and is set before finish
        // closes the screen.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    StartSplashRunnable(final ChangePasswordProfileActivity activity, final String error, final String errorMessage, final int userId) {
        super();
        this.activity = activity;
        this.error = error;
        this.errorMessage = errorMessage;
        this.userId = userId;
    }
}
