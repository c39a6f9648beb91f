/*
 * Used by loadProfile when a profile stored in preferences has a non-empty email; it holds the
 * presenter rather than the email string itself.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Shows the cached profile email, read when run.
 */
final class EmailConsumer implements ViewAction {

    private final ProfilePresenter presenter;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).showEmail(presenter.profile.getEmail());
    }

    EmailConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
