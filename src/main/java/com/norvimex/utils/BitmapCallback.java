/*
 * Receives a Bitmap once it has been produced.
 */
package com.norvimex.utils;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmapReady(Bitmap bitmap);
}
