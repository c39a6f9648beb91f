package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

/**
 * Puts the cached profile email into the progress text when run.
 */
final class EmailConsumer implements a_2 {

    private final ProfilePresenter presenter;

    @Override
    public final void a(Object view) {
        ((ProfileView) view).setProgressText(presenter.profile.getEmail());
    }

    EmailConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
