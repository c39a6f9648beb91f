/*
 * Runs on the UI thread to show an info dialog carrying the error message through the activity's
 * fragment manager, then hides the progress bar so loading no longer appears active.
 */
package com.norvimex.views.last_users;

import android.view.View;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowErrorDialogRunnable implements Runnable {


  private final LastUsersActivity activity;

  private final String errorMessage;


  @Override
  public final void run() {
    DialogInfo errorDialog = new DialogInfo();
    errorDialog.message = errorMessage;
    errorDialog.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    activity.progressBar.setVisibility(View.GONE);
  }

  ShowErrorDialogRunnable(LastUsersActivity activity, String errorMessage) {
    this.activity = activity;
    this.errorMessage = errorMessage;
  }
}
