package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

/**
 * Puts the profile email into the progress text; the email is read when run.
 */
final class FetchedEmailConsumer implements a_2 {

    private final ProfileFetchCallback owner;

    @Override
    public final void a(Object view) {
        ((ProfileView) view).setProgressText(owner.presenter.profile.getEmail());
    }

    FetchedEmailConsumer(ProfileFetchCallback owner) {
        this.owner = owner;
    }
}
