/*
 * View action that stores the report screenshot in the LargeData singleton and then asks PhotoView
 * to open the block-user dialog for the photo's owner.
 */
package com.norvimex.views.photo;

import android.graphics.Bitmap;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.storage.LargeData;

final class BlockUserAction implements MvpBasePresenter.ViewAction {

    private final PhotoPresenter presenter;
    private final Bitmap bitmap;

    @Override
    public final void run(Object view) {
        PhotoView photoView = (PhotoView) view;
        LargeData.getInstance().setBitmap(bitmap);
        // The first argument is the signed-in user's ID from preferences. The model carries only
        // the photo owner's userId, with its other fields null.
        photoView.showBlockUserDialog(presenter.preferences.getUserData().getUserId(),
                new BlockUserModel(null, presenter.userId, null, null));
    }

    BlockUserAction(PhotoPresenter presenter, Bitmap bitmap) {
        this.presenter = presenter;
        this.bitmap = bitmap;

    }
}
