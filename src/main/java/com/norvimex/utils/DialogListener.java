/*
 * Confirm and cancel callbacks, each given the Dialog that raised it.
 */
package com.norvimex.utils;

import android.app.Dialog;

public interface DialogListener {
  void onConfirm(Dialog dialog);
  void onCancel(Dialog dialog);
}
