package com.norvimex.views.dates;

import com.norvimex.models.payloads.BlockUserModel;

/**
 * Opens the report dialog for the stored model, passing the user id held in preferences as its
 * username argument.
 */
final class BlockUserCallback implements com.a.a.a.b_2.a_2 {
    private final DatesPresenter presenter;
    private final BlockUserModel model;

    @Override
    public final void a(Object o) {
        DatesPresenter presenter = this.presenter;
        BlockUserModel model = this.model;
        ((DatesView) o).showReportDialog(presenter.preferences.getUserData().getUserId(), model);
    }

    BlockUserCallback(DatesPresenter presenter, BlockUserModel model) {
        this.presenter = presenter;
        this.model = model;
    }
}
