package com.norvimex.views.dates;

import com.norvimex.models.payloads.BlockUserModel;

/**
 * Hands the stored model and the user id held in preferences to reportUser, the
 * abuse-report route.
 */
final class ReportUserCallback implements com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction {
    private final DatesPresenter presenter;
    private final BlockUserModel model;

    @Override
    public final void run(Object o) {
        ((DatesView) o).reportUser(presenter.preferences.getUserData().getUserId(), model);
    }

    ReportUserCallback(DatesPresenter presenter, BlockUserModel model) {
        this.presenter = presenter;
        this.model = model;
    }
}
