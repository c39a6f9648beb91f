/*
 * Display callbacks for a countdown: new time text, completion and retry.
 */
package com.norvimex.utils;

public interface CountdownView {
  void onTimeChanged(String delta);
  void onFinished();
  void onRetry();
}
