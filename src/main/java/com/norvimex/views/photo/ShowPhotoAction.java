package com.norvimex.views.photo;

import android.graphics.Bitmap;

import com.a.a.a.b_2;

/**
 * Hands the captured screenshot to the view's report dialog.
 */
final class ShowPhotoAction implements b_2.a_2 {
    private final Bitmap bitmap;

    @Override
    public final void a(Object view) {
        Bitmap screenshot = this.bitmap;
        ((PhotoView) view).showReportDialog(screenshot);
    }

    ShowPhotoAction(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
    }
}
