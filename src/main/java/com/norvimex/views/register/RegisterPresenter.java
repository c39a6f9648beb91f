/*
 * Holds the registration form state, validates it, and drives a two-step server exchange:
 * registering a new device, then logging that device in. RegisterActivity writes name and age
 * directly and calls the click methods; each result reaches the view through runIfStarted.
 * onRegisterClicked must come first, building deviceModel once the form is valid and asking for
 * the terms dialog, then sendRegistration posts that model. On success the device id is stored,
 * the login call saves the tokens and the screen moves to SessionsActivity.
 */
package com.norvimex.views.register;

import android.app.Application;
import android.text.TextUtils;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.payloads.DeviceModel;
import com.norvimex.models.payloads.LoginDeviceModel;
import com.norvimex.models.responses.Error;
import com.norvimex.models.responses.LoginResponseModel;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.views.login.LoginActivity;
import com.norvimex.views.sessions.SessionsActivity;

import java.util.UUID;

import javax.inject.Inject;

public final class RegisterPresenter extends StartGatedPresenter<RegisterView> implements ResponseCallback {

    /**
     * -1 means no gender chosen yet; validateForm rejects it until a gender button sets 0 or 1.
     */
    int gender = -1;

    int age = 18;

    String name = "";

    private DeviceModel deviceModel;

    /**
     * Last result of validateForm; onRegisterClicked does nothing while it is false.
     */
    private boolean formValid = false;

    @Inject
    public RequestManager requestManager;
    @Inject
    public MySharedPreference preferences;

    @Override
    public final void success(Object response) {
        final SuccessModel successModel = (SuccessModel) response;
        // The loading dialog is dismissed before the success flag is checked, so it closes whether
        // or not registration succeeded.
        runIfStarted(RegisterView::dismissLoadingDialog);
        if (successModel.isSuccess()) {
            final LoginDeviceModel deviceLogin = new LoginDeviceModel(deviceModel.getDeviceId());
            // The id saved here is the random UUID created in onRegisterClicked, the same one sent
            // for registration and for login.
            preferences.setDeviceId(deviceModel.getDeviceId());
            requestManager.call("app_auth_login_device", deviceLogin, new ResponseCallback() {
                @Override
                public void success(Object input) {
                    final LoginResponseModel loginResponseModel = (LoginResponseModel) input;
                    preferences.setAccessToken(loginResponseModel.getAccessToken());
                    preferences.setRefreshToken(loginResponseModel.getRefreshToken());
                    requestManager.sendPushNotificationToken();
                    requestManager.loadUserData();
                    runIfStarted(view -> {
                        view.navigateTo(SessionsActivity.class);
                        view.closeScreen();
                    });
                }

                @Override
                public void failure(Error error) {
                    runIfStarted(view -> view.showInfoDialog(error.getMessage()));
                }
            }, LoginResponseModel.class);
        }
    }

    public RegisterPresenter(Application app) {
        // app must be a NorvimexApplication or the cast throws ClassCastException.
        super();
        ((NorvimexApplication) app).appComponent.inject(this);
    }

    public final void onFemaleClicked() {
        gender = 1;
        runIfStarted(new FemaleSelectedCallback(this));
        validateForm();
    }

    public final void onMaleClicked() {
        gender = 0;
        runIfStarted(new MaleSelectedCallback(this));
        validateForm();
    }

    public final void onRegisterClicked() {
        if (formValid) {
            // Gender 0 is sent as "M" and 1 as "F"; each valid click creates a fresh random UUID
            // as the device id.
            deviceModel = new DeviceModel(UUID.randomUUID().toString(), gender == 0 ? "M" : "F", age, name);
            runIfStarted(RegisterView::showTermsDialog);
        }
    }

    /**
     * Needs deviceModel from onRegisterClicked; this presenter is the callback, so the reply goes
     * to its own success or failure method.
     */
    public final void sendRegistration() {
        runIfStarted(RegisterView::showLoadingDialog);
        requestManager.call("app_auth_register_device", deviceModel, this, SuccessModel.class);
    }

    public final void onLoginClicked() {
        runIfStarted(view -> view.navigateTo(LoginActivity.class));
    }

    public final void onAgeClicked() {
        runIfStarted(RegisterView::showAgeSpinner);
    }

    final void validateForm() {
        // Besides a chosen gender, the name must be at least four ASCII letters: 'Anna' passes,
        // 'Ann' is too short, and 'Ann1' or 'Jo Ann' fail the pattern.
        if (gender >= 0 && age >= 0 && !TextUtils.isEmpty(name) && name.length() >= 4 && name.matches("[a-zA-Z]+")) {
            formValid = true;
            runIfStarted(RegisterView::setButtonEnabled);
        } else {
            formValid = false;
            runIfStarted(RegisterView::setButtonDisabled);
        }
    }

    public final void onAgeNothingSelected() {
        if (age >= 0) {
            runIfStarted(RegisterView::showAgeText);
        }
    }

    @Override
    public final void failure(Error error) {
        runIfStarted(view -> {
            view.showInfoDialog(error.getMessage());
            view.dismissLoadingDialog();
        });
    }
}
