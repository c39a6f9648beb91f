package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

/**
 * Redraws name and avatar from the presenter's profile as it stands when run.
 */
final class AvatarUpdatedConsumer implements a_2 {

    private final ConfirmUploadCallback owner;

    @Override
    public final void a(Object view) {
        ((ProfileView) view).showUserInfo(owner.presenter.profile.getDeviceUserName(), owner.presenter.profile.getAvatarUrl());
    }

    AvatarUpdatedConsumer(ConfirmUploadCallback owner) {
        this.owner = owner;
    }
}
