package com.norvimex.views.sessions;

import android.app.Dialog;

import com.norvimex.utils.DialogListener;

/**
 * Dialog listener whose onConfirm path dismisses the dialog and opens this app's system
 * settings.
 */
final class OpenSettingsListener implements DialogListener {
  final SessionsActivity activity;

  OpenSettingsListener(SessionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(Dialog d) {
    // Dismissed first so the dialog is not left open behind the settings screen.
    d.dismiss();
    activity.openAppSettings();
  }

  @Override
  public void onCancel(Dialog d) {
    d.dismiss();
  }
}
