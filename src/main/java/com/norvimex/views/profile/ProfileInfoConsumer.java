/*
 * Shows the name and avatar of a profile loaded from preferences. It reads the presenter's profile
 * when run, so it shows whatever profile is current at that moment.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class ProfileInfoConsumer implements ViewAction {

    private final ProfilePresenter presenter;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).showUserInfo(presenter.profile.getDeviceUserName(), presenter.profile.getAvatarUrl());
    }

    ProfileInfoConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
