/*
 * ViewAction that keeps the Bitmap reference it was built with. When run against a view, which
 * must be a PhotoView, it passes that same object to showReportDialog.
 */
package com.norvimex.views.photo;

import android.graphics.Bitmap;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

/**
 * Hands the captured screenshot to the view's report dialog.
 */
final class ShowReportDialogAction implements MvpBasePresenter.ViewAction {
    private final Bitmap bitmap;

    @Override
    public final void run(Object view) {
        ((PhotoView) view).showReportDialog(bitmap);
    }

    ShowReportDialogAction(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
