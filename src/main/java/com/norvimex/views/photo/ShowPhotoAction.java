package com.norvimex.views.photo;

import android.graphics.Bitmap;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

/**
 * Hands the captured screenshot to the view's report dialog.
 */
final class ShowPhotoAction implements MvpBasePresenter.ViewAction {
    private final Bitmap bitmap;

    @Override
    public final void run(Object view) {
        Bitmap screenshot = this.bitmap;
        ((PhotoView) view).showReportDialog(screenshot);
    }

    ShowPhotoAction(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
    }
}
