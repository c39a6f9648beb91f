/*
 * Dismisses the activity's progress dialog, if one was ever created; hideProgressDialog posts it
 * to the UI thread.
 */
package com.norvimex.views.send_me_password;

final class DismissDialogRunnable implements Runnable {
  private final SendMePasswordActivity activity;

  DismissDialogRunnable(SendMePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.dialog != null) {
      activity.dialog.dismiss();
    }
  }
}
