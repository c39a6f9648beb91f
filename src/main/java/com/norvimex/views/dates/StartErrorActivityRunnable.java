/*
 * Opens targetClass as an error screen and ends this one. NEW_TASK together with CLEAR_TASK starts
 * it as the root of a fresh task, so the back stack is cleared. The extras "Error",
 * "error_message" and "user_id" carry the error and the user id, and the fade animation plays
 * before this activity finishes.
 */
package com.norvimex.views.dates;

import android.content.Intent;

import love.weezee.R;

final class StartErrorActivityRunnable implements Runnable {
    private final DatesActivity activity;
    private final Class targetClass;
    private final String error;
    private final String errorMessage;
    private final int userId;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, targetClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Error", error);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    StartErrorActivityRunnable(DatesActivity activity, Class targetClass, String error, String errorMessage, int userId) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.error = error;
        this.errorMessage = errorMessage;
        this.userId = userId;
    }
}
