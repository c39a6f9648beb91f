/*
 * Starts the given activity from the splash activity with the fade_in and fade_out animations.
 * SplashActivity.openActivity posts it to the UI thread because the presenter calls the view from
 * timer threads.
 */
package com.norvimex.views.splash;

import android.content.Intent;

import love.weezee.R;

final class OpenActivityRunnable implements Runnable {

    private final SplashActivity activity;
    private final Class targetClass;
    private final int enterAnim;
    private final int exitAnim;

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, targetClass));
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    OpenActivityRunnable(SplashActivity activity, Class targetClass) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.enterAnim = R.anim.fade_in;
        this.exitAnim = R.anim.fade_out;

    }
}
