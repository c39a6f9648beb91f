package com.norvimex.views.dates;

import com.norvimex.models.payloads.BlockUserModel;

/**
 * Hands the stored model and the user id held in preferences to handleBlockError, the
 * abuse-report route.
 */
final class BlockUserCallback implements com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction {
    private final DatesPresenter presenter;
    private final BlockUserModel model;

    @Override
    public final void run(Object o) {
        DatesPresenter presenter = this.presenter;
        BlockUserModel model = this.model;
        ((DatesView) o).handleBlockError(presenter.preferences.getUserData().getUserId(), model);
    }

    BlockUserCallback(DatesPresenter presenter, BlockUserModel model) {
        this.presenter = presenter;
        this.model = model;
    }
}
