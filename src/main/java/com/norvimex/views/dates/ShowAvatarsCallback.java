/*
 * A Mosby view action that shows avatars for presenter.sessionUuid. The uuid is read when the
 * action runs, not when it is created.
 */
package com.norvimex.views.dates;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class ShowAvatarsCallback implements ViewAction {
    private final DatesPresenter presenter;

    @Override
    public final void run(Object target) {
        ((DatesView) target).showAvatars(presenter.sessionUuid);
    }

    ShowAvatarsCallback(DatesPresenter presenter) {
        this.presenter = presenter;
    }
}
