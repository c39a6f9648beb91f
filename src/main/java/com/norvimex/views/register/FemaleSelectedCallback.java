package com.norvimex.views.register;

/**
 * Reads gender when run, not when built, and passes it on for highlighting.
 */
final class FemaleSelectedCallback implements com.a.a.a.b_2.a_2 {
    private final RegisterPresenter presenter;

    @Override
    public final void a(Object view) {
        final RegisterPresenter p = presenter;
        ((RegisterView) view).setGenderSelected(p.gender);
    }

    FemaleSelectedCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }
}
