/*
 * Holds the change-password form state and submits it. The activity writes the two password fields
 * and the token directly and calls validateForm after each edit; validateForm sets canSubmit and
 * restyles the send button. submit sends the token and new password through RequestManager with
 * this object as callback; success clears stored preferences and opens LoginActivity, failure
 * shows the error message.
 */
package com.norvimex.views.change_password;

import android.app.Application;
import android.text.TextUtils;

import javax.inject.Inject;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.payloads.ChangeLostPasswordModel;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.utils.Validators;
import com.norvimex.views.login.LoginActivity;

public final class ChangePasswordPresenter extends StartGatedPresenter<ChangePasswordContract> implements ResponseCallback{

    String newPassword;
    String repeatNewPassword = "";
    String token = "";

    /**
     * Only validateForm sets this, so a tap on send before any edit does nothing.
     */
    private boolean canSubmit = false;

    @Inject public RequestManager requestManager;
    @Inject public MySharedPreference preferences;

    /**
     * Fills requestManager and preferences from the application's component; the cast throws if
     * the Application is not a NorvimexApplication.
     */
    public ChangePasswordPresenter(final Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
    }

    @Override
    public void success(Object response) {
        final SuccessModel successModel = (SuccessModel) response;
        runIfStarted(ChangePasswordContract::hideProgress);
        // When isSuccess is false only the progress dialog is hidden and the form stays open.
        if (successModel.isSuccess()) {
            preferences.clearData();
            runIfStarted(contract -> contract.navigateTo(LoginActivity.class));
        }
    }

    public void submit() {
        if (canSubmit) {
            runIfStarted(ChangePasswordContract::showProgress);
            requestManager.call("app_auth_lost_change_password",
                new ChangeLostPasswordModel(token, newPassword), this, SuccessModel.class);
        }
    }

    public void goBack() {
        runIfStarted(ChangePasswordContract::finishScreen);
    }

    void validateForm(){
        // Both matching passwords and a non-empty token are needed; matching passwords with token
        // "" still disable sending.
        if(!Validators.matchesConfirmation(newPassword, repeatNewPassword) || TextUtils.isEmpty(token)) {
            canSubmit = false;
            runIfStarted(ChangePasswordContract::disableSendButton);
        }
        else {
            canSubmit = true;
            runIfStarted(ChangePasswordContract::enableSendButton);
        }
    }

    @Override
    public void failure(com.norvimex.models.responses.Error error) {
        runIfStarted(contract -> {
            contract.showInfoDialog(error.getMessage());
            contract.hideProgress();
        });
    }

}
