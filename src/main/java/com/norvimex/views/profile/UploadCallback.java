/*
 * Handles the result of the raw file upload started in uploadAvatar. The progress overlay is
 * hidden first in every case. A successful HTTP status then sends the confirm request with the
 * presenter's stored upload token, which ConfirmUploadCallback handles; an error status or a
 * transport failure shows a message instead.
 */
package com.norvimex.views.profile;

import com.norvimex.models.payloads.ConfirmSendPhotoModel;
import com.norvimex.models.responses.ConfirmSendPhotoResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UploadCallback implements Callback<Void> {

    final ProfilePresenter presenter;

    UploadCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
        presenter.runIfStarted(ProfileView::hideProgress);
        // A status outside the 2xx range shows the error body text, and no confirm request is
        // made.
        if (response.isSuccessful()) {
            presenter.requestManager.call("app_auth_confirm_send_photo_request",
                    new ConfirmSendPhotoModel(presenter.uploadToken),
                    new ConfirmUploadCallback(presenter), ConfirmSendPhotoResponseModel.class);
        } else {
            presenter.runIfStarted(new UploadResponseErrorConsumer(response));
        }
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable error) {
        presenter.runIfStarted(ProfileView::hideProgress);
        presenter.runIfStarted(new UploadFailureConsumer(error));
    }
}
