/*
 * Starts the given activity with an error, an error message and a user id as extras under the keys
 * Error, error_message and user_id, then finishes the sessions activity.
 */
package com.norvimex.views.sessions;

import android.content.Intent;

import love.weezee.R;

final class StartActivityWithErrorTask implements Runnable {
    private final SessionsActivity activity;
    private final Class activityClass;
    private final String error;
    private final String errorMessage;
    private final int userId;

    StartActivityWithErrorTask(SessionsActivity activity, Class activityClass, String error, String errorMessage, int userId) {
        this.activity = activity;
        this.activityClass = activityClass;
        this.error = error;
        this.errorMessage = errorMessage;
        this.userId = userId;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, activityClass);
        // NEW_TASK with CLEAR_TASK makes the started activity the root of a fresh task, so back
        // does not return to the sessions screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Error", error);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
        activity.finish();
        // Called after startActivity and finish, it replaces the default transition with a fade in
        // and out.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
