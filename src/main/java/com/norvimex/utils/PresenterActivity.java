package com.norvimex.utils;

/**
 * started is true on the object from f() only between onStart and onStop, which gates
 * runIfStarted.
 */
public abstract class PresenterActivity<V extends com.a.a.a.e, P extends StartGatedPresenter<V>> extends com.a.a.a.a_2<V, P> {

  @Override
  protected void onStart() {
    super.onStart();
    ((StartGatedPresenter)f()).started = true;
  }

  @Override
  protected void onStop() {
    super.onStop();
    ((StartGatedPresenter)f()).started = false;
  }
}
