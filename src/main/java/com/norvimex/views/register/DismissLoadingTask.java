/*
 * Closes the activity's loading dialog when run, and does nothing if no dialog was ever shown.
 */
package com.norvimex.views.register;

final class DismissLoadingTask implements Runnable {
  private final RegisterActivity activity;

  @Override
  public final void run() {
    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismiss();
    }
  }

  DismissLoadingTask(RegisterActivity activity) {
    this.activity = activity;
  }
}
