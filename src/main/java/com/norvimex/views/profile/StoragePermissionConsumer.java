/*
 * Opens the image picker at once when the view already holds read-external-storage permission, and
 * otherwise asks the view to request it. One shared instance with no state serves every call.
 */
package com.norvimex.views.profile;

import android.Manifest;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class StoragePermissionConsumer implements ViewAction {

    static final ViewAction INSTANCE = new StoragePermissionConsumer();

    @Override
    public final void run(Object view) {
        ProfileView profileView = (ProfileView) view;
        if (profileView.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            profileView.openImagePicker();
        } else {
            profileView.requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private StoragePermissionConsumer() {
    }
}
