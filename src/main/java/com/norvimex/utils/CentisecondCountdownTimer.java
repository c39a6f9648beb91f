/*
 * Counts down totalMillis with a tick every 10 ms, pushing mm:ss,cc text to the shared Countdown's
 * view, then zero and onFinished at the end.
 */
package com.norvimex.utils;

import android.os.CountDownTimer;

public final class CentisecondCountdownTimer extends CountDownTimer {
  final Countdown countdown;

  public CentisecondCountdownTimer(Countdown countdown, long totalMillis) {
    super(totalMillis, 10);
    this.countdown = countdown;
  }

  @Override
  public final void onTick(long millis) {
    countdown.view.onTimeChanged(Countdown.formatMsCs(millis));
  }

  @Override
  public final void onFinish() {
    countdown.view.onTimeChanged("00:00,00");
    countdown.view.onFinished();
  }
}
