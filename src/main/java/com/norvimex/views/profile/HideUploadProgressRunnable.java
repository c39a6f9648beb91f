/*
 * Hides the upload mask and its percentage text together, reversing the two views that
 * ShowUploadProgressRunnable makes visible.
 */
package com.norvimex.views.profile;

import android.view.View;

final class HideUploadProgressRunnable implements Runnable {
    private final ProfileActivity activity;

    @Override
    public final void run() {
        activity.uploadMask.setVisibility(View.GONE);
        activity.progressText.setVisibility(View.GONE);
    }

    HideUploadProgressRunnable(ProfileActivity activity) {
        this.activity = activity;
    }
}
