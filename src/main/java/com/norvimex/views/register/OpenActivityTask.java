/*
 * Starts the given activity class from the register screen and replaces the default transition
 * with the fade_in and fade_out animations; navigateTo posts it to the UI thread.
 */
package com.norvimex.views.register;

import android.content.Intent;

import love.weezee.R;

final class OpenActivityTask implements Runnable {
  private final RegisterActivity activity;

  private final Class activityClass;

  private final int enterAnim;

  private final int exitAnim;

  @Override
  public final void run() {
    activity.startActivity(new Intent(activity, activityClass));
    // Must follow startActivity so it applies to that transition.
    activity.overridePendingTransition(enterAnim, exitAnim);
  }

  OpenActivityTask(RegisterActivity activity, Class activityClass) {
    this.activity = activity;
    this.activityClass = activityClass;
    this.enterAnim = R.anim.fade_in;
    this.exitAnim = R.anim.fade_out;
  }
}
