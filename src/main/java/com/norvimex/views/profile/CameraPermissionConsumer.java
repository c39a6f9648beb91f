/*
 * Starts the camera at once when the view already holds camera permission, and otherwise asks the
 * view to request it. It has no state, so one shared instance serves every call.
 */
package com.norvimex.views.profile;

import android.Manifest;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class CameraPermissionConsumer implements ViewAction {

    static final ViewAction INSTANCE = new CameraPermissionConsumer();

    @Override
    public final void run(Object view) {
        ProfileView profileView = (ProfileView) view;
        if (profileView.hasPermission(Manifest.permission.CAMERA)) {
            profileView.startCamera();
        } else {
            profileView.requestCameraPermission(Manifest.permission.CAMERA);
        }
    }

    private CameraPermissionConsumer() {
    }
}
