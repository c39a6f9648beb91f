/*
 * Presenter for the photo screen that turns user requests into calls on PhotoView. blockUser shows
 * the loader and sends the block request for userId. On success it hides the loader and finishes
 * the screen, then queues BlockUserAction if asked. On failure it hides the loader and shows the
 * server's error message. requestManager and preferences are filled by appComponent injection in
 * the constructor, and PhotoActivity sets userId in onCreate.
 */
package com.norvimex.views.photo;

import android.app.Application;
import android.graphics.Bitmap;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.payloads.ReportUserAvatar;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;

public final class PhotoPresenter extends StartGatedPresenter<PhotoView> {
    public RequestManager requestManager;
    public MySharedPreference preferences;

    public final void onCloseRequested() {
        // Exit goes through runIfStarted, while the report and block steps go through runOnView
        // with action objects.
        runIfStarted(PhotoView::exitScreen);
    }

    public final void onReportRequested(Bitmap bitmap) {
        runOnView(new ShowReportDialogAction(bitmap));
    }

    public final void onBlockRequested(Bitmap bitmap) {
        runOnView(new BlockUserAction(this, bitmap));
    }

    public final void blockUser(Bitmap bitmap, boolean block) {
        runIfStarted(PhotoView::showLoadingDialog);
        // userId at call time is the value set from the intent, 0 if the extra was absent.
        requestManager.call("app_auth_user_block_by_user_id", new ReportUserAvatar(userId),
                new ResponseCallback() {
                    @Override
                    public final void success(Object object) {
                        runIfStarted(photoView -> {
                            photoView.hideLoadingDialog();
                            photoView.finishAfterBlock();
                        });
                        // With block true, BlockUserAction follows the finish request; with false
                        // the flow ends here.
                        if (block)
                            onBlockRequested(bitmap);
                    }

                    @Override
                    public final void failure(com.norvimex.models.responses.Error error) {
                        runIfStarted(photoView -> {
                            photoView.hideLoadingDialog();
                            photoView.showErrorDialog(error.getMessage());
                        });
                    }
                }, SuccessModel.class);


    }

    /**
     * Package-private so PhotoActivity can set it from the user_id extra; BlockUserAction also
     * reads it.
     */
    int userId;

    /**
     * The Application must be a NorvimexApplication, or the cast throws.
     */
    public PhotoPresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);

    }
}
