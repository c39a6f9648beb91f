/*
 * Drives the login screen. The activity's text watchers fill email and password, updateLoginButton
 * validates them and records the result in canSubmit, and login sends the credentials only when
 * that flag is set. The request names the "app_auth_login_user" call and reports back to this
 * presenter through success or failure. Every view update goes through runIfStarted.
 */
package com.norvimex.views.login;

import android.app.Application;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.payloads.LoginUserModel;
import com.norvimex.models.responses.LoginResponseModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.utils.Validators;
import com.norvimex.views.send_me_password.SendMePasswordActivity;
import com.norvimex.views.sessions.SessionsActivity;

import javax.inject.Inject;

public final class LoginPresenter extends StartGatedPresenter<LoginView> implements ResponseCallback {

    String email = "";
    /**
     * Written only by updateLoginButton, so it reflects the last validated pair of fields. It
     * stays false until both fields pass.
     */
    private boolean canSubmit = false;
    String password = "";

    @Inject
    public MySharedPreference preferences;
    @Inject
    public RequestManager requestManager;

    public LoginPresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
    }

    public void login() {
        if (canSubmit) {
            runIfStarted(LoginView::showLoadingDialog);
            // Passing this as the callback routes the response to success or failure below.
            requestManager.call(
                    "app_auth_login_user",
                    new LoginUserModel(password, email),
                    this,
                    LoginResponseModel.class);
        }
    }

    public void goBack() {
        runIfStarted(LoginView::finishWithTransition);
    }

    public void openForgotPassword() {
        runIfStarted(v -> {
            v.clearPassword();
            v.navigateWithTransition(SendMePasswordActivity.class);
        });
    }

    void updateLoginButton() {
        if (Validators.isValidEmail(email) && Validators.isLongEnough(password)) {
            canSubmit = true;
            runIfStarted(LoginView::showEnabledButton);
        } else {
            canSubmit = false;
            runIfStarted(LoginView::showDisabledButton);
        }
    }

    @Override
    public void success(Object o) {
        LoginResponseModel model = (LoginResponseModel) o;
        // Tokens and the logged-in flag are stored before the push-token and user-data requests
        // are sent. Then the loader is hidden and the view moves to the sessions screen in a
        // cleared task.
        preferences.setAccessToken(model.getAccessToken());
        preferences.setRefreshToken(model.getRefreshToken());
        preferences.setWasLoggedIn();
        requestManager.sendPushNotificationToken();
        requestManager.loadUserData();

        runIfStarted(view -> {
            view.hideLoadingDialog();
            view.navigateTo(SessionsActivity.class);
        });
    }

    @Override
    public void failure(com.norvimex.models.responses.Error error) {
        runIfStarted(view -> {
            // A "banned" error code opens the banned dialog with the user id from the error, and
            // any other code shows the server's message. The loader is hidden in both cases.
            if (error.getCode().equals("banned")) {
                view.showBannedDialog(error.getUserId());
            } else {
                view.showError(error.getMessage());
            }
            view.hideLoadingDialog();
        });
    }

    public void showError(String error) {
        runIfStarted(view -> view.showError(error));
    }
}
