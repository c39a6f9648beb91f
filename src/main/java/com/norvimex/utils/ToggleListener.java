/*
 * Reports an item's position and its new checked state.
 */
package com.norvimex.utils;

public interface ToggleListener {
  void onItemChecked(int position, boolean checked);
}
