package com.norvimex.views.profile;

import android.Manifest;

import com.a.a.a.b_2.a_2;

final class StoragePermissionConsumer implements a_2 {

    static final a_2 INSTANCE = new StoragePermissionConsumer();

    @Override
    public final void a(Object view) {
        ProfileView profileView = (ProfileView) view;
        // Opens the picker straight away when READ_EXTERNAL_STORAGE is granted, otherwise asks the
        // view to request it.
        if (profileView.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            profileView.openImagePicker();
        } else {
            profileView.requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private StoragePermissionConsumer() {
    }
}
