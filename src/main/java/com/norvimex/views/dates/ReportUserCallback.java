/*
 * ViewAction run against the dates view. run casts its target to DatesView and reads the user id
 * from the presenter's preferences at that moment, not when the callback is built.
 */
package com.norvimex.views.dates;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.payloads.BlockUserModel;

/**
 * Hands the stored model and the user id held in preferences to reportUser, the
 * abuse-report route.
 */
final class ReportUserCallback implements ViewAction {
    private final DatesPresenter presenter;
    private final BlockUserModel model;

    @Override
    public final void run(Object target) {
        ((DatesView) target).reportUser(presenter.preferences.getUserData().getUserId(), model);
    }

    ReportUserCallback(DatesPresenter presenter, BlockUserModel model) {
        this.presenter = presenter;
        this.model = model;
    }
}
