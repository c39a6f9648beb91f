/*
 * Handles the gallery choice in the image-source dialog by asking the activity's presenter to
 * check storage permission and then open the picker or request permission.
 */
package com.norvimex.views.profile;

import android.content.DialogInterface;

final class GalleryClickListener implements DialogInterface.OnClickListener {

    private final ProfileActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((ProfilePresenter) activity.getPresenter()).requestStoragePermission();
    }

    GalleryClickListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
