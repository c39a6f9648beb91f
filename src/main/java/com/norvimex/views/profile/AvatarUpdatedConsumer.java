/*
 * Once an avatar upload is confirmed, shows the presenter's cached display name and new avatar URL
 * on the profile view, reading both when run.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class AvatarUpdatedConsumer implements ViewAction {

    private final ConfirmUploadCallback owner;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).showUserInfo(owner.presenter.profile.getDeviceUserName(), owner.presenter.profile.getAvatarUrl());
    }

    AvatarUpdatedConsumer(ConfirmUploadCallback owner) {
        this.owner = owner;
    }
}
