package com.norvimex.views.dates.avatars;

import android.graphics.Bitmap;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.storage.LargeData;

/**
 * Hands blocking with a photo to the view, together with the current user's own id and the
 * reported id.
 */
final class BlockUserAction implements ViewAction {

    private final AvatarsPresenter presenter;

    private final Bitmap bitmap;

    private final int userId;

    BlockUserAction(AvatarsPresenter presenter, Bitmap bitmap, int userId) {
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.userId = userId;
    }

    @Override
    public final void run(Object target) {
        AvatarsView view = (AvatarsView) target;
        // The bitmap is parked in the LargeData singleton instead of going into BlockUserModel.
        LargeData.getInstance().setBitmap(bitmap);
        // userId here is the reported user's id. It fills the second BlockUserModel slot, and
        // the other slots stay null.
        view.blockUser(presenter.preferences.getUserData().getUserId(),
                new BlockUserModel(null, userId, null, null));
    }
}
