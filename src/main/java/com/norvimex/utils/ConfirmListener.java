/*
 * Callback pair for a yes/no choice: positive or negative answer.
 */
package com.norvimex.utils;

public interface ConfirmListener {
  void onPositive();
  void onNegative();
}
