/*
 * Holds the registration form state, decides whether the form may be submitted, and turns the
 * network result into view actions. The activity writes email, password and repeatPassword
 * directly and then calls validateForm, and the resulting formValid flag gates submitRegistration.
 * The request reports back through success, failure or authorizationFailed, and every view call is
 * passed through runIfStarted.
 */
package com.norvimex.views.registration;

import android.app.Application;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.payloads.LoginUserModel;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.utils.Validators;

public final class RegistrationPresenter extends StartGatedPresenter<RegistrationView> implements ResponseAuthCallback {

    /**
     * Filled by appComponent.inject in the constructor, as requestManager is.
     */
    public MySharedPreference preferences;
    public RequestManager requestManager;

    String email;
    String password;
    String repeatPassword;
    /**
     * Only validateForm sets this flag, and it stays false until the fields first pass validation.
     */
    private boolean formValid;

    public RegistrationPresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
    }

    public final void submitRegistration() {
        if(formValid) {
            runIfStarted(RegistrationView::showLoadingDialog);
            // LoginUserModel takes the password first, then the email, and SuccessModel.class sets
            // the type that success receives.
            requestManager.call("app_auth_update_user", new LoginUserModel(password, email), this, SuccessModel.class);
        }
    }

    public final void goBack() {runIfStarted(RegistrationView::closeScreen);}

    final void validateForm() {
        // Both checks must pass, so a matching password with an invalid email still disables the
        // button.
        if(Validators.matchesConfirmation(password, repeatPassword)) {
            if(Validators.isValidEmail(email)) {
                formValid = true;
                runIfStarted(RegistrationView::setButtonEnabled);
                return;
            }
        }
        formValid = false;
        runIfStarted(RegistrationView::setButtonDisabled);
    }

    @Override public final void authorizationFailed(final String error, final String errorMessage, final int userId) {
        // Stored preferences are cleared before the redirect to the splash.
        preferences.clearData();
        runIfStarted(view -> view.redirectToSplashWithError(error, errorMessage, userId));
    }

    @Override public final void success(Object response) {
        // The cast relies on submitRegistration passing SuccessModel.class to call.
        SuccessModel successModel = (SuccessModel) response;

        runIfStarted(RegistrationView::dismissLoadingDialog);

        // When isSuccess is false, the loading dialog is dismissed and nothing else happens.
        if (successModel.isSuccess()) {
            preferences.setWasLoggedIn();

            // The token is sent and the user data is loaded before the redirect is requested.
            requestManager.sendPushNotificationToken();
            requestManager.loadUserData();
            runIfStarted(RegistrationView::redirectToSplash);
        }
    }

    @Override public final void failure(com.norvimex.models.responses.Error error) {
        runIfStarted((RegistrationView view) -> {
            // The error message is shown before the loading dialog is dismissed.
            view.showInfoDialog(error.getMessage());
            view.dismissLoadingDialog();
        });
    }
}
