/*
 * Receives the server's user profile when none was stored locally. On success it replaces the
 * presenter's cached profile, then shows name and avatar, followed by the email or, when the email
 * is null or empty, the register button. An authorization failure clears stored data and opens the
 * splash screen, and any other failure shows the error and hides the loading dialog.
 */
package com.norvimex.views.profile;

import android.text.TextUtils;

import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.payloads.UserProfileModel;
import com.norvimex.models.responses.Error;
import com.norvimex.views.splash.SplashActivity;

final class ProfileFetchCallback implements ResponseAuthCallback {

    final ProfilePresenter presenter;

    ProfileFetchCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void success(Object result) {
        UserProfileModel model = (UserProfileModel) result;
        // Set before the actions are queued, because they read presenter.profile only when they
        // run.
        presenter.profile = model;
        presenter.runIfStarted(new FetchedProfileInfoConsumer(this));
        if (TextUtils.isEmpty(model.getEmail())) {
            presenter.runIfStarted(ProfileView::showRegisterButton);
        } else {
            presenter.runIfStarted(new FetchedEmailConsumer(this));
        }
    }

    @Override
    public final void authorizationFailed(String title, String message, int userId) {
        presenter.preferences.clearData();
        presenter.runIfStarted(view -> view.startActivityWithExtras(SplashActivity.class, title, message, userId));
    }

    @Override
    public final void failure(Error error) {
        presenter.runIfStarted(view -> {
            view.showMessage(error.getMessage());
            view.hideLoadingDialog();
        });
    }
}
