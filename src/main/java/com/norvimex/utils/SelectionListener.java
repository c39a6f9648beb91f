/*
 * Reports the position of an item the user selected.
 */
package com.norvimex.utils;

public interface SelectionListener {
  void onItemSelected(int position);
}
