/*
 * Replaces the whole task with the given activity and passes the error title, message and user id
 * as extras under the keys Error, error_message and user_id. It then fades across and finishes
 * this activity.
 */
package com.norvimex.views.profile;

import android.content.Intent;

import love.weezee.R;

final class StartErrorActivityRunnable implements Runnable {
    private final ProfileActivity activity;
    private final Class activityClass;
    private final String errorTitle;
    private final String errorMessage;
    private final int userId;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, activityClass);
        // Together these flags start the target in a new task with the existing activities
        // cleared, so the back button cannot return to the profile screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Error", errorTitle);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
        // Called right after startActivity so that the fade applies to this transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    StartErrorActivityRunnable(ProfileActivity activity, Class activityClass, String errorTitle, String errorMessage, int userId) {
        this.activity = activity;
        this.activityClass = activityClass;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.userId = userId;
    }
}
