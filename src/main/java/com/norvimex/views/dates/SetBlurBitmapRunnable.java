/*
 * Dims rightText to half opacity and passes the bitmap to the session fragment when one exists.
 * The dimming happens even when there is no fragment, and ResumeSessionRunnable restores full
 * opacity.
 */
package com.norvimex.views.dates;

import android.graphics.Bitmap;

final class SetBlurBitmapRunnable implements Runnable {
    private final DatesActivity activity;
    private final Bitmap bitmap;

    @Override
    public final void run() {
        activity.rightText.setAlpha(0.5F);
        if (activity.sessionFragment != null) {
            activity.sessionFragment.setBlurBackground(bitmap);
        }
    }

    SetBlurBitmapRunnable(DatesActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
