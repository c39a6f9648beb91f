/*
 * View operations CameraPresenter calls to close the screen, capture, show progress and report a
 * saved photo.
 */
package com.norvimex.views.camera;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface CameraContract extends MvpView {
    void finishScreen();
    void capturePhoto();
    void showSavingDialog();
    void onPhotoSaved();
}
