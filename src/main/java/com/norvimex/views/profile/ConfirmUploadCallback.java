/*
 * Handles the server's answer to confirming an uploaded avatar, the step UploadCallback starts
 * after the file is sent. On a "confirmed" status it stores the new image URL in the cached
 * profile, saves that profile and refreshes the view. An authorization failure clears stored data
 * and opens the splash screen with the error details.
 */
package com.norvimex.views.profile;

import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.responses.ConfirmSendPhotoResponseModel;
import com.norvimex.models.responses.Error;
import com.norvimex.views.splash.SplashActivity;

final class ConfirmUploadCallback implements ResponseAuthCallback {

    final ProfilePresenter presenter;

    ConfirmUploadCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void success(Object result) {
        ConfirmSendPhotoResponseModel confirmModel = (ConfirmSendPhotoResponseModel) result;
        // Any status other than "confirmed" is ignored: nothing is saved and no message is shown.
        if (confirmModel.getStatus().equals("confirmed")) {
            presenter.profile.setAvatarUrl(confirmModel.getImageUrl());
            presenter.preferences.saveUserData(presenter.profile);
            presenter.runIfStarted(new AvatarUpdatedConsumer(this));
        }
    }

    @Override
    public final void authorizationFailed(String title, String message, int userId) {
        presenter.preferences.clearData();
        presenter.runIfStarted(view -> view.startActivityWithExtras(SplashActivity.class, title, message, userId));
    }

    @Override
    public final void failure(Error error) {
        presenter.runIfStarted(view -> view.showMessage(error.getMessage()));
    }
}
