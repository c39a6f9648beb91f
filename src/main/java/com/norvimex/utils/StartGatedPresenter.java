/*
 * Presenter base that runs view actions either only while PresenterActivity has marked it started,
 * or whenever a view is attached.
 */
package com.norvimex.utils;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class StartGatedPresenter<V extends MvpView> extends MvpBasePresenter<V> {

  /**
   * Package-private, so only classes in this package, such as PresenterActivity, toggle it.
   */
  boolean started = false;

  public final void runIfStarted(MvpBasePresenter.ViewAction<V> action) {
    if (started) {
      ifViewAttached(action);
    }
  }

  /**
   * Not gated: runs whenever a view is attached.
   */
  public final void runOnView(MvpBasePresenter.ViewAction<V> action) {
    ifViewAttached(action);
  }
}
