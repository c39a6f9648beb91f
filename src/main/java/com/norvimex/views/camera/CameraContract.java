package com.norvimex.views.camera;

import com.a.a.a.e;

public interface CameraContract extends e {
    void finishScreen();
    void capturePhoto();
    void showSavingDialog();
    /**
     * This is called from a background thread, so implementations must switch to the UI thread
     * themselves.
     */
    void onPhotoSaved();
}
