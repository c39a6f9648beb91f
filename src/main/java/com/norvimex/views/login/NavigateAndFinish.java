/*
 * Starts the target activity in a fresh task with the fade transition, then finishes the login
 * screen, so the user cannot return to it with Back.
 */
package com.norvimex.views.login;

import android.content.Intent;

import love.weezee.R;

final class NavigateAndFinish implements Runnable {
    private final LoginActivity activity;
    private final Class targetClass;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, targetClass);
        // new task, clearing the back stack
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Must come right after startActivity for the custom animation to replace the default one.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    NavigateAndFinish(LoginActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
    }
}
