/*
 * Opens the given activity in a fresh task with the error code, message and user id as extras. It
 * then fades over and finishes the matches screen.
 */
package com.norvimex.views.matches;

import android.content.Intent;

import love.weezee.R;

final class StartErrorActivityRunnable implements Runnable {
    private final MatchesActivity activity;
    private final Class targetClass;
    private final String errorCode;
    private final String errorMessage;
    private final int userId;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, targetClass);
        // new task, clearing the back stack
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The receiving screen must read these exact keys: "Error", "error_message" and "user_id".
        // The user id is stored as an int extra.
        intent.putExtra("Error", errorCode);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    StartErrorActivityRunnable(MatchesActivity activity, Class targetClass, String errorCode, String errorMessage, int userId) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.userId = userId;
    }
}
