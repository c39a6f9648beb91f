/*
 * Starts the target activity on top of the login screen with a fade in and fade out. No flags are
 * set and nothing is finished, so the login screen stays in the back stack and Back returns to it.
 */
package com.norvimex.views.login;

import android.content.Intent;

import love.weezee.R;

final class NavigateWithTransition implements Runnable {
    private final LoginActivity activity;
    private final Class targetClass;
    private final int enterAnim;
    private final int exitAnim;

    @Override
    public final void run() {
        Intent intent = new Intent(activity, targetClass);
        activity.startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    NavigateWithTransition(LoginActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.enterAnim = R.anim.fade_in;
        this.exitAnim = R.anim.fade_out;
    }
}
