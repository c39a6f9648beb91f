package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Puts the profile email into the progress text; the email is read when run.
 */
final class FetchedEmailConsumer implements ViewAction {

    private final ProfileFetchCallback owner;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).setProgressText(owner.presenter.profile.getEmail());
    }

    FetchedEmailConsumer(ProfileFetchCallback owner) {
        this.owner = owner;
    }
}
