/*
 * Shows the upload mask and a text built from the uploading string, a line break and the
 * percentage; with progress 42 the second line reads "42%".
 */
package com.norvimex.views.profile;

import android.view.View;

import love.weezee.R;

final class ShowUploadProgressRunnable implements Runnable {
    private final ProfileActivity activity;
    private final int progress;

    @Override
    public final void run() {
        activity.uploadMask.setVisibility(View.VISIBLE);
        activity.progressText.setVisibility(View.VISIBLE);
        activity.progressText.setText(activity.getString(R.string.uploading) + "\n" + progress + "%");
    }

    ShowUploadProgressRunnable(ProfileActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }
}
