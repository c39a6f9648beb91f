package com.norvimex.views.send_me_password;

import android.view.View;

/**
 * Click listener of the success dialog, closes the screen
 */
final class CloseClickListener implements View.OnClickListener {
  private final SendMePasswordActivity activity;

  CloseClickListener(SendMePasswordActivity activity) {
    this.activity = activity;
  }

  /**
   * Routed through the presenter, so the close happens only while it is started.
   */
  @Override
  public void onClick(View view) {
    ((SendMePasswordPresenter) activity.getPresenter()).onCloseClicked();
  }
}
