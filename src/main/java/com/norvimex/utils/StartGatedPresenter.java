package com.norvimex.utils;

public abstract class StartGatedPresenter<V extends com.a.a.a.e> extends com.a.a.a.b_2<V> {

  /**
   * Package-private: only code in this package, such as PresenterActivity, sets it.
   */
  boolean started = false;

  /**
   * When not started, the action is dropped, not deferred.
   */
  public final void runIfStarted(com.a.a.a.b_2.a_2<V> action) {
    if (started) {
      a(action);
    }
  }
}
