/*
 * Shows a live camera preview and turns a tap into one captured photo. Clicks go to
 * CameraPresenter, which calls back through CameraContract: capturePhoto asks the CameraView for a
 * picture, and pictureCallback receives the bytes, stops the preview and hands them to the
 * presenter. The presenter shows the saving dialog, processes the image and then calls
 * onPhotoSaved, which closes the screen with RESULT_OK. The preview runs only between onResume and
 * onPause.
 */
package com.norvimex.views.camera;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.google.android.cameraview.CameraView;
import com.norvimex.utils.PresenterActivity;
import com.norvimex.views.dialogs.LoaderDialog;

import love.weezee.R;

public class CameraActivity extends PresenterActivity implements CameraContract {

    @BindView(R.id.camera) CameraView mCameraView;

    /**
     * Set on the first takePhoto tap so later taps are ignored; only a failed takePicture in
     * capturePhoto clears it again.
     */
    private boolean takingPhoto;

    @Override
    public MvpPresenter createPresenter() {
        return new CameraPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        // Register the picture callback with the camera view
        mCameraView.addCallback(pictureCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting here and stopping in onPause ties the camera to the time the screen is visible.
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.stop();
    }

    @OnClick
    public void close(View view) {
        ((CameraPresenter) getPresenter()).onCloseRequested();
    }

    @OnClick
    public void takePhoto(View view) {
        // Blocks a second capture request while one is already in progress.
        if (!takingPhoto) {
            takingPhoto = true;
            ((CameraPresenter) getPresenter()).onCaptureRequested();
        }
    }

    private final CameraView.Callback pictureCallback = new CameraView.Callback() {
        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            super.onPictureTaken(cameraView, data);
            // The preview is stopped as soon as the picture arrives, before the presenter starts
            // decoding it.
            cameraView.stop();
            ((CameraPresenter) getPresenter()).onPhotoCaptured(data);
        }
    };

    @Override
    public void onBackPressed() {
        finishScreen();
    }

    @Override
    public void finishScreen() {
        finish();
        overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }

    @Override
    public void capturePhoto() {
        try{
            mCameraView.takePicture();
        } catch (IllegalStateException e){
            // Clearing the flag lets the user tap again after takePicture threw.
            takingPhoto = false;
            e.printStackTrace();
        }
    }

    @Override
    public void showSavingDialog() {
        new LoaderDialog().show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override
    public void onPhotoSaved() {
        // The presenter calls onPhotoSaved from its worker thread, so finishing the activity is
        // posted to the UI thread.
        runOnUiThread(new ResultFinisher(this));
    }
}
