/*
 * Replaces the whole task with the target screen and passes the error code, error message and user
 * id as extras, then finishes this activity with a fade. openActivityWithError posts it when the
 * presenter reports an authorization failure, after stored data has been cleared.
 */
package com.norvimex.views.last_users;

import android.content.Intent;

import love.weezee.R;

final class StartActivityWithErrorRunnable implements Runnable {


    private final LastUsersActivity activity;

    private final Class targetClass;

    private final String error;

    private final String errorMessage;

    private final int userId;


    @Override
    public final void run() {
        Intent intent = new Intent(activity, targetClass);
        // NEW_TASK combined with CLEAR_TASK clears every activity already in the task before the
        // target starts, so back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Error", error);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();

    }

    StartActivityWithErrorRunnable(LastUsersActivity activity, Class targetClass,
            String error, String errorMessage, int userId) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.error = error;
        this.errorMessage = errorMessage;
        this.userId = userId;
    }
}
