/*
 * Holds the reset-request state: email, which the activity's text watcher writes, and emailValid,
 * which validateEmail sets. sendPassword acts only when the last validation passed. It shows the
 * progress dialog and posts a lost-password request with this presenter as the response callback.
 * success or failure then hides the dialog and shows the success or error dialog. Every view call
 * goes through runIfStarted.
 */
package com.norvimex.views.send_me_password;

import android.app.Application;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.payloads.LostPasswordModel;
import com.norvimex.models.responses.Error;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.utils.Validators;

import javax.inject.Inject;

public final class SendMePasswordPresenter extends StartGatedPresenter<SendMePasswordView> implements ResponseCallback {

    @Inject
    public RequestManager requestManager;
    String email;
    private boolean emailValid;

    public SendMePasswordPresenter(Application app) {
        ((NorvimexApplication) app).appComponent.inject(this);
    }

    public void onBackClicked() {
        runIfStarted(SendMePasswordView::closeScreen);
    }

    public void sendPassword() {
        // emailValid starts false, so a tap before any valid input does nothing.
        if (emailValid) {
            runIfStarted(SendMePasswordView::showProgressDialog);
            // This presenter is passed as the callback, so the result arrives in success or
            // failure below.
            requestManager.call("app_auth_lost_password_request", new LostPasswordModel(email), this, SuccessModel.class);
        }
    }

    final void validateEmail() {
        if (Validators.isValidEmail(email)) {
            emailValid = true;
            runIfStarted(SendMePasswordView::enableSendButton);
        } else {
            emailValid = false;
            runIfStarted(SendMePasswordView::disableSendButton);
        }

    }

    @Override
    public void success(Object o) {
        // The cast assumes the response type passed in sendPassword. A response whose isSuccess is
        // false hides the dialog and shows nothing else.
        SuccessModel response = (SuccessModel) o;
        runIfStarted(SendMePasswordView::hideProgressDialog);

        if (response.isSuccess()) {
            runIfStarted(SendMePasswordView::showSuccessDialog);
        }

    }

    public void onCloseClicked() {
        runIfStarted(SendMePasswordView::closeScreen);
    }

    @Override
    public void failure(Error error) {
        // The error dialog is shown before the progress dialog is hidden. The activity posts both
        // to the UI thread.
        runIfStarted(view -> {
            view.showErrorDialog(error.getMessage());
            view.hideProgressDialog();
        });
    }

}
