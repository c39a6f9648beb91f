package com.norvimex.utils;

import android.app.Dialog;

/**
 * The dialog is passed so one listener can serve several dialogs.
 */
public interface DialogListener {
  void onDialogShown(Dialog dialog);
  void onDialogDismissed(Dialog dialog);
}
