/*
 * Scales and compresses the chosen bitmap and stores the result in the LargeData singleton before
 * starting the upload. The order matters because uploadAvatar reads the image from that store.
 */
package com.norvimex.views.profile;

import android.graphics.Bitmap;

import com.norvimex.models.storage.LargeData;
import com.norvimex.utils.BitmapCompressor;

final class SetImageAndUploadRunnable implements Runnable {

    private final ProfilePresenter presenter;
    private final Bitmap bitmap;

    @Override
    public final void run() {
        LargeData.getInstance().setImage(BitmapCompressor.scaleAndCompress(bitmap));
        presenter.uploadAvatar();
    }

    SetImageAndUploadRunnable(ProfilePresenter presenter, Bitmap bitmap) {
        this.presenter = presenter;
        this.bitmap = bitmap;
    }
}
