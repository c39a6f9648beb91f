/*
 * Handles the camera choice in the image-source dialog by asking the activity's presenter to check
 * or request camera permission; the pressed button index is ignored.
 */
package com.norvimex.views.profile;

import android.content.DialogInterface;

final class CameraClickListener implements DialogInterface.OnClickListener {

    private final ProfileActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((ProfilePresenter) activity.getPresenter()).requestCameraPermission();
    }

    CameraClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
