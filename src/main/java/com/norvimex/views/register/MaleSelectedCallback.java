package com.norvimex.views.register;

/**
 * Reads gender when run, not when built, and passes it on for highlighting.
 */
final class MaleSelectedCallback implements com.a.a.a.b_2.a_2 {
  private final RegisterPresenter presenter;

  @Override
  public final void a(Object view) {
    RegisterPresenter presenter = this.presenter;
    ((RegisterView)view).setGenderSelected(presenter.gender);
  }

  MaleSelectedCallback(RegisterPresenter presenter) {
    this.presenter = presenter;
  }
}
