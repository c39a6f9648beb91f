/*
 * Blocks the chat partner when run against the view: it puts the given bitmap in the LargeData
 * singleton and asks the view to block the presenter's userId for the signed-in user.
 */
package com.norvimex.views.chat;

import android.graphics.Bitmap;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.storage.LargeData;

final class BlockUserAction implements MvpBasePresenter.ViewAction {
    private final Bitmap bitmap;
    private final ChatPresenter presenter;

    @Override
    public final void run(Object view) {
        ChatView chatView = (ChatView) view;
        // The bitmap is stored before blockUser is called, so it is already set when the view acts
        // on the request.
        LargeData.getInstance().setBitmap(this.bitmap);
        chatView.blockUser(this.presenter.preferences.getUserData().getUserId(), new BlockUserModel(null, this.presenter.userId, null, null));
    }

    BlockUserAction(ChatPresenter chatPresenter, Bitmap bitmap) {
        this.presenter = chatPresenter;
        this.bitmap = bitmap;
    }
}
