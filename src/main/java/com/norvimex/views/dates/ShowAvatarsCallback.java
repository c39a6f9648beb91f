package com.norvimex.views.dates;

/**
 * Asks the view to show avatars for the presenter's current session uuid.
 */
final class ShowAvatarsCallback implements com.a.a.a.b_2.a_2 {
    private final DatesPresenter presenter;

    @Override
    public final void a(Object o) {
        DatesPresenter presenter = this.presenter;
        ((DatesView) o).showAvatars(presenter.sessionUuid);
    }

    ShowAvatarsCallback(DatesPresenter presenter) {
        this.presenter = presenter;
    }
}
