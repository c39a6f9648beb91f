/*
 * Camera and microphone permissions, kept in one array for a single request.
 */
package com.norvimex.utils;

import android.Manifest;

public final class Permissions {
  public static final String[] permissions = {
      Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO
  };
}
