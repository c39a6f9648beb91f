/*
 * Opens PhotoActivity for the chat partner. The avatar URL, user id and device username are read
 * from the presenter's match when the action runs, so match must already be set.
 */
package com.norvimex.views.chat;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.views.photo.PhotoActivity;

final class OpenPhotoAction implements MvpBasePresenter.ViewAction {
    private final ChatPresenter presenter;

    @Override
    public final void run(Object view) {
        ((ChatView) view).openActivity(PhotoActivity.class, this.presenter.match.getAvatarUrl(), this.presenter.match.getUserId(), this.presenter.match.getDeviceUsername());
    }

    OpenPhotoAction(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }
}
