/*
 * Input checks: email format via Patterns.EMAIL_ADDRESS and a four-character password minimum,
 * where null or empty always fails.
 */
package com.norvimex.utils;

import android.text.TextUtils;
import android.util.Patterns;

public final class Validators {
  public static boolean isValidEmail(String email) {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public static boolean isLongEnough(String password) {
    return !TextUtils.isEmpty(password) && password.length() >= 4;
  }

  public static boolean matchesConfirmation(String password, String confirmation) {
    // "abcd"/"abcd" passes, while "abc"/"abc" fails on length though equal.
    return !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmation) && password.length() >= 4 && password.equals(confirmation);
  }
}
