/*
 * After a profile fetch succeeds, shows the newly cached display name and avatar URL. Both are
 * read through the callback's presenter when the action runs, not when it is built.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class FetchedProfileInfoConsumer implements ViewAction {

    private final ProfileFetchCallback owner;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).showUserInfo(owner.presenter.profile.getDeviceUserName(), owner.presenter.profile.getAvatarUrl());
    }

    FetchedProfileInfoConsumer(ProfileFetchCallback owner) {
        this.owner = owner;
    }
}
