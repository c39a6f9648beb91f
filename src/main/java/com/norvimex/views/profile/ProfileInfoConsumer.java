package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

/**
 * Shows name and avatar of the cached profile, read from the presenter when run.
 */
final class ProfileInfoConsumer implements a_2 {

    private final ProfilePresenter presenter;

    @Override
    public final void a(Object view) {
        ((ProfileView) view).showUserInfo(presenter.profile.getDeviceUserName(), presenter.profile.getAvatarUrl());
    }

    ProfileInfoConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
