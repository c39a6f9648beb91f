/*
 * Shows a DialogInfo carrying the given message through the activity's support fragment manager;
 * showInfoDialog posts it with runOnUiThread so presenter failure callbacks can trigger it.
 */
package com.norvimex.views.register;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoDialogTask implements Runnable {
  private final RegisterActivity activity;

  private final String message;

  @Override
  public final void run() {
    final DialogInfo dialogInfo = new DialogInfo();
    dialogInfo.message = message;
    dialogInfo.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
  }

  ShowInfoDialogTask(RegisterActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }
}
