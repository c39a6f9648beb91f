package com.norvimex.views.profile;

import android.Manifest;

import com.a.a.a.b_2.a_2;

final class CameraPermissionConsumer implements a_2 {

    static final a_2 INSTANCE = new CameraPermissionConsumer();

    @Override
    public final void a(Object view) {
        ProfileView profileView = (ProfileView) view;
        // Opens the camera straight away when granted, otherwise asks the view to request CAMERA.
        if (profileView.hasPermission(Manifest.permission.CAMERA)) {
            profileView.startCamera();
        } else {
            profileView.requestCameraPermission(Manifest.permission.CAMERA);
        }
    }

    private CameraPermissionConsumer() {
    }
}
