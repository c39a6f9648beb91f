/*
 * Operations that PhotoPresenter and its view actions call on the photo screen; PhotoActivity
 * implements them, posting some of them to the UI thread.
 */
package com.norvimex.views.photo;

import android.graphics.Bitmap;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.models.payloads.BlockUserModel;

public interface PhotoView extends MvpView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void exitScreen();

    void showErrorDialog(String error);

    void showReportDialog(Bitmap bitmap);

    void showBlockUserDialog(int userId, BlockUserModel model);

    void finishAfterBlock();
}
