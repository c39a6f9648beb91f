package com.norvimex.views.login;

import android.content.Intent;

import love.weezee.R;

/**
 * Opens targetClass on top of the login screen, which stays underneath. Both animations are fixed
 * to fades in the constructor.
 */
final class NavigateWithTransition implements Runnable {
    private final LoginActivity activity;
    private final Class targetClass;
    private final int enterAnim;
    private final int exitAnim;

    @Override
    public final void run() {
        LoginActivity act = this.activity;
        Class target = this.targetClass;
        int enter = this.enterAnim;
        int exit = this.exitAnim;
        Intent intent = new Intent(act, target);
        act.startActivity(intent);
        // This must directly follow startActivity to replace that transition's animation.
        act.overridePendingTransition(enter, exit);
    }

    NavigateWithTransition(LoginActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.enterAnim = R.anim.fade_in;
        this.exitAnim = R.anim.fade_out;
    }
}
