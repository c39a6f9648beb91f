package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Shows the profile email; the email is read when run.
 */
final class FetchedEmailConsumer implements ViewAction {

    private final ProfileFetchCallback owner;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).showEmail(owner.presenter.profile.getEmail());
    }

    FetchedEmailConsumer(ProfileFetchCallback owner) {
        this.owner = owner;
    }
}
