package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Puts the cached profile email into the progress text when run.
 */
final class EmailConsumer implements ViewAction {

    private final ProfilePresenter presenter;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).setProgressText(presenter.profile.getEmail());
    }

    EmailConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
