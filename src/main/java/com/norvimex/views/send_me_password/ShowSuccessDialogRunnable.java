/*
 * Shows a non-cancelable DialogInfo with the success title and the password-sent text. Its OK
 * listener is a CloseClickListener, which asks the presenter to close the screen.
 */
package com.norvimex.views.send_me_password;

import com.norvimex.views.dialogs.DialogInfo;

import love.weezee.R;

final class ShowSuccessDialogRunnable implements Runnable {
  private final SendMePasswordActivity activity;

  ShowSuccessDialogRunnable(SendMePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    DialogInfo info = new DialogInfo();
    info.title = activity.getString(R.string.success);
    info.message = activity.getString(R.string.password_sent);
    info.okListener = new CloseClickListener(activity);
    info.setNotCancelable().show(activity.getSupportFragmentManager(), DialogInfo.TAG);
  }
}
