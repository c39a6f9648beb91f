/*
 * Second-resolution sibling of CentisecondCountdownTimer over the same Countdown view; being a
 * CountDownTimer, it posts callbacks to the Looper of the thread that built it, such as the main
 * thread.
 */
package com.norvimex.utils;

import android.os.CountDownTimer;

public final class CountdownTimer extends CountDownTimer {
  final Countdown countdown;

  /**
   * Ticks each second in hh:mm:ss format via formatHms, then onFinish shows "00:00:00".
   */
  public CountdownTimer(Countdown countdown, long totalMillis) {
    super(totalMillis, 1000);
    this.countdown = countdown;
  }

  @Override
  public final void onTick(long millis) {
    countdown.view.onTimeChanged(Countdown.formatHms(millis));
  }

  @Override
  public final void onFinish() {
    countdown.view.onTimeChanged("00:00:00");
    countdown.view.onFinished();
  }
}
