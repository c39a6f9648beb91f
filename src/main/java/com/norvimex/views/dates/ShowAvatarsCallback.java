package com.norvimex.views.dates;

/**
 * Asks the view to show avatars for the presenter's current session uuid.
 */
final class ShowAvatarsCallback implements com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction {
    private final DatesPresenter presenter;

    @Override
    public final void run(Object o) {
        ((DatesView) o).showAvatars(presenter.sessionUuid);
    }

    ShowAvatarsCallback(DatesPresenter presenter) {
        this.presenter = presenter;
    }
}
