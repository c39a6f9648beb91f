/*
 * Replaces the whole task with the target activity to show an error. The intent carries the error
 * type under "Error", its text under "error_message" and the user id under "user_id". NEW_TASK
 * combined with CLEAR_TASK removes the activities already in the task, and the chat activity is
 * also finished.
 */
package com.norvimex.views.chat;

import android.content.Intent;

import love.weezee.R;

final class StartErrorActivityTask implements Runnable {
    private final ChatActivity activity;
    private final String error;
    private final String errorMessage;
    private final Class targetActivity;
    private final int userId;

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, this.targetActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("Error", this.error);
        intent.putExtra("error_message", this.errorMessage);
        intent.putExtra("user_id", this.userId);
        this.activity.startActivity(intent);
        // The fade pair is set right after startActivity so that it applies to this switch.
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        this.activity.finish();
    }

    StartErrorActivityTask(ChatActivity chatActivity, Class targetActivity, String error, String errorMessage, int userId) {
        this.activity = chatActivity;
        this.targetActivity = targetActivity;
        this.error = error;
        this.errorMessage = errorMessage;
        this.userId = userId;
    }
}
