/*
 * Posted by showErrorDialog to the UI thread. It builds a DialogInfo carrying the given message
 * and shows it through the activity's support fragment manager under DialogInfo.TAG.
 */
package com.norvimex.views.send_me_password;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowMessageDialogRunnable implements Runnable {
  private final SendMePasswordActivity activity;

  private final String message;

  ShowMessageDialogRunnable(SendMePasswordActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    DialogInfo info = new DialogInfo();
    info.message = message;
    info.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
  }
}
