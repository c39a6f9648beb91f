/*
 * Turns camera screen requests into view calls and handles a captured photo: it shows the saving
 * dialog, decodes and compresses the bytes on a new thread, stores the result in LargeData, then
 * tells the view the photo is saved.
 */
package com.norvimex.views.camera;

import android.graphics.BitmapFactory;

import com.norvimex.models.storage.LargeData;
import com.norvimex.utils.BitmapCompressor;
import com.norvimex.utils.StartGatedPresenter;

public final class CameraPresenter extends StartGatedPresenter<CameraContract> {

    public void onCloseRequested() {
        runIfStarted(CameraContract::finishScreen);
    }

    public void onCaptureRequested() {
        runIfStarted(CameraContract::capturePhoto);
    }

    public void onPhotoCaptured(final byte[] data) {
        runIfStarted(CameraContract::showSavingDialog);
        // Decoding and compressing a full camera image runs on its own thread, so onPhotoSaved
        // reaches the view off the UI thread.
        new Thread(() -> {
            byte[] image = BitmapCompressor.scaleAndCompress(BitmapFactory.decodeByteArray(data, 0, data.length));
            LargeData.getInstance().setImage(image);
            runIfStarted(CameraContract::onPhotoSaved);
        }).start();
    }

}
