/*
 * Holds the three password inputs. The activity writes them directly on every keystroke and then
 * asks this presenter to recheck the form and restyle the send button. submitChange posts the old
 * and new password as the "app_auth_change_password" call with this presenter as callback, so the
 * reply comes back through success, failure or authorizationFailed. Each call into the view is
 * wrapped in runIfStarted.
 */
package com.norvimex.views.change_profile_password;

import android.app.Application;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.payloads.ChangePasswordModel;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.utils.Validators;

public final class ChangePasswordPresenter extends StartGatedPresenter<ChangePasswordView> implements ResponseAuthCallback {
    public RequestManager requestManager;

    public MySharedPreference preferences;

    String oldPassword;
    String newPassword;
    String repeatNewPassword;
    /**
     * Only updateSendButtonState sets this. It stays false until one edit passes every check.
     */
    private boolean canSubmit = false;

    public ChangePasswordPresenter(Application application) {
        ((NorvimexApplication)application).appComponent.inject(this);
    }

    final void updateSendButtonState() {
        // If old, new and repeat are all "secret12", the last test fails and sending stays
        // blocked, whatever the first two checks give.
        if (Validators.isLongEnough(this.oldPassword) && Validators.matchesConfirmation(this.newPassword, this.repeatNewPassword) && !this.oldPassword.equals(this.newPassword)) {
            this.canSubmit = true;
            this.runIfStarted(ChangePasswordView::enableSendButton);
        } else {
            this.canSubmit = false;
            this.runIfStarted(ChangePasswordView::disableSendButton);
        }
    }

    public final void goBack() {
        this.runIfStarted(ChangePasswordView::finishActivity);
    }

    public final void submitChange() {
        // The button is only restyled and not disabled, so a tap while this is false does nothing.
        if (this.canSubmit) {
            this.runIfStarted(ChangePasswordView::showProgress);
            this.requestManager.call("app_auth_change_password", new ChangePasswordModel(this.oldPassword, this.newPassword), this, SuccessModel.class);
        }
    }

    @Override public final void success(final Object response) {
        final SuccessModel successModel = (SuccessModel)response;
        this.runIfStarted(ChangePasswordView::hideProgress);
        // An unsuccessful reply only hides the loader and leaves the screen open.
        if (successModel.isSuccess()) {
            this.runIfStarted(ChangePasswordView::finishActivity);
        }
    }

    @Override
    public final void authorizationFailed(final String error, final String errorMessage, final int userId) {
        // Stored data is cleared before the redirect is shown.
        this.preferences.clearData();
        this.runIfStarted(view -> view.redirectToSplash(error, errorMessage, userId));
    }

    @Override public final void failure(com.norvimex.models.responses.Error error) {
        runIfStarted(view -> {
            view.showInfoDialog(error.getMessage());
            view.hideProgress();
        });
    }
}
