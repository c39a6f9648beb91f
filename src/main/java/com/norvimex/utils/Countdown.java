/*
 * Holds the view that both countdown timers report to, plus static formatters turning remaining
 * milliseconds into display text.
 */
package com.norvimex.utils;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public final class Countdown {
  public final CountdownView view;
  public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
  public CountDownTimer timer;

  public Countdown(CountdownView view) {
    this.view = view;
  }

  public static String formatHms(long millis) {
    // Hours are not wrapped, so 100 h prints as "100". 3,723,000 ms gives 1 h, 62 − 60 = 2 min and
    // 3723 − 62·60 = 3 s, so "01:02:03".
    long hours = TimeUnit.MILLISECONDS.toHours(millis);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - hours * 60;
    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MILLISECONDS.toMinutes(millis) * 60;
    return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
  }

  public static String formatMsCs(long millis) {
    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - 60 * minutes;
    // 83,456 ms gives 1 min, 83 − 60 = 23 s and (83456 − 83000) / 10 = 45, so "01:23,45".
    long centiseconds = (millis - TimeUnit.MILLISECONDS.toSeconds(millis) * 1000) / 10;
    return String.format("%02d", minutes) + ":" + String.format("%02d", seconds) + "," + String.format("%02d", centiseconds);
  }
}
