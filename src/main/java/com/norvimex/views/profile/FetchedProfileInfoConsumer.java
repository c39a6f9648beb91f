package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

/**
 * Reads the profile when run, not when built, so it shows the latest fetched values.
 */
final class FetchedProfileInfoConsumer implements a_2 {

    private final ProfileFetchCallback owner;

    @Override
    public final void a(Object view) {
        ((ProfileView) view).showUserInfo(owner.presenter.profile.getDeviceUserName(), owner.presenter.profile.getAvatarUrl());
    }

    FetchedProfileInfoConsumer(ProfileFetchCallback owner) {
        this.owner = owner;
    }
}
