package com.norvimex.utils;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * started is true on the object from getPresenter() only between onStart and onStop, which gates
 * runIfStarted.
 */
public abstract class PresenterActivity<V extends MvpView, P extends StartGatedPresenter<V>> extends MvpActivity<V, P> {

  @Override
  protected void onStart() {
    super.onStart();
    getPresenter().started = true;
  }

  @Override
  protected void onStop() {
    super.onStop();
    getPresenter().started = false;
  }
}
