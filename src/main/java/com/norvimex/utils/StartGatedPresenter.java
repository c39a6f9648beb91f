package com.norvimex.utils;

public abstract class StartGatedPresenter<V extends com.hannesdorfmann.mosby3.mvp.MvpView> extends com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<V> {

  /**
   * Package-private: only code in this package, such as PresenterActivity, sets it.
   */
  boolean started = false;

  /**
   * When not started, the action is dropped, not deferred.
   */
  public final void runIfStarted(com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<V> action) {
    if (started) {
      ifViewAttached(action);
    }
  }

  /**
   * Not gated: runs whenever a view is attached.
   */
  public final void runOnView(com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<V> action) {
    ifViewAttached(action);
  }
}
