package com.norvimex.views.splash;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseCallback;
import com.norvimex.models.payloads.LoginDeviceModel;
import com.norvimex.models.payloads.RefreshTokenModel;
import com.norvimex.models.payloads.ValidateToken;
import com.norvimex.models.responses.LoginResponseModel;
import com.norvimex.models.responses.ValidateTokenResponse;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.utils.TokenUtils;
import com.norvimex.views.login.LoginActivity;
import com.norvimex.views.registration.RegistrationActivity;
import com.norvimex.views.sessions.SessionsActivity;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public final class SplashPresenter extends StartGatedPresenter<SplashView> {

    @Inject
    public RequestManager requestManager;

    @Inject
    public MySharedPreference preferences;

    /**
     * Field injection happens here, so requestManager and preferences are set before handleIntent
     * uses them.
     */
    public SplashPresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
    }


    // Set by the first of the splash delay and the auth response to finish; the second one navigates
    boolean viewReady = false;
    /**
     * Only device login sets this, when registration is needed and the delay has not fired yet.
     * DelayedNavigationAction then shows the registration-required screen instead of opening
     * targetClass.
     */
    boolean registrationRequired = false;
    /**
     * Only scheduleDelayedNavigation sets this. The connection-failure and device-login failure
     * handlers cancel it so the pending navigation does not run after their dialog.
     */
    Timer delayTimer;
    /**
     * This stays SplashActivity unless a network callback finishes before the delay and replaces
     * it. DelayedNavigationAction opens whatever it holds.
     */
    Class targetClass = SplashActivity.class;
    /**
     * handleIntent runs only while this is false. RetryClickListener clears it to start the flow
     * again.
     */
    boolean intentHandled = false;

    /**
     * A null intent, which the retry dialog passes, takes the same route as a launch without
     * extras.
     */
    public final void handleIntent(Intent intent) {
        if (!intentHandled) {
            intentHandled = true;
            // An Error extra other than "banned" skips token validation. A returning user goes to
            // default navigation, which opens login because wasLoggedIn is set.
            if (intent != null && intent.hasExtra("Error")) {
                if (intent.getStringExtra("Error").equals("banned")) {
                    ifViewAttached(new BannedIntentAction(intent));
                } else if (!preferences.wasLoggedIn()) {
                    // The device login and the two-second delay both start here; viewReady decides
                    // which of them navigates.
                    loginWithDevice();
                    scheduleDelayedNavigation();
                } else {
                    scheduleDefaultNavigation();
                }
            } else {
                if (!preferences.wasLoggedIn()) {
                    loginWithDevice();
                    scheduleDelayedNavigation();
                } else {
                    // A stored access token is validated with the server. An empty one falls to
                    // default navigation and, for this returning user, to login.
                    if (!TextUtils.isEmpty(preferences.getAccessToken())) {
                        requestManager.call("app_auth_validate_token",
                                new ValidateToken(preferences.getAccessToken()),
                                new ResponseCallback() {


                                    @Override
                                    public void success(Object o) {
                                        ValidateTokenResponse response = (ValidateTokenResponse) o;
                                        // A positive expiresIn counts as valid. Zero or a negative
                                        // value triggers a refresh with the stored refresh token.
                                        if (response.getExpiresIn() > 0) {
                                            requestManager.sendPushNotificationToken();
                                            requestManager.loadUserData();
                                            if (viewReady) {
                                                ifViewAttached(view -> {
                                                    view.openActivity(SessionsActivity.class);
                                                    view.closeScreen();
                                                });
                                            } else {
                                                viewReady = true;
                                                targetClass = SessionsActivity.class;
                                            }
                                        } else {
                                            requestManager.call("app_auth_refresh_token",
                                                    new RefreshTokenModel(preferences.getRefreshToken()),
                                                    new ResponseCallback() {
                                                        @Override
                                                        public void success(Object o) {
                                                            LoginResponseModel response = (LoginResponseModel) o;
                                                            // The refresh counts only if both returned tokens
                                                            // are non-empty. Otherwise the stored tokens stay as
                                                            // they were and the user is sent to login.
                                                            if (!TextUtils.isEmpty(response.getAccessToken()) && !TextUtils.isEmpty(response.getRefreshToken())) {
                                                                preferences.setAccessToken(response.getAccessToken());
                                                                preferences.setRefreshToken(response.getRefreshToken());
                                                                requestManager.sendPushNotificationToken();
                                                                requestManager.loadUserData();
                                                                if (viewReady) {
                                                                    ifViewAttached(view -> {
                                                                        view.openActivity(SessionsActivity.class);
                                                                        view.closeScreen();
                                                                    });
                                                                } else {
                                                                    targetClass = SessionsActivity.class;
                                                                    viewReady = true;
                                                                }
                                                            } else {
                                                                if (viewReady) {
                                                                    ifViewAttached(LoginNavigator.instance);
                                                                } else {
                                                                    targetClass = LoginActivity.class;
                                                                    viewReady = true;
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void failure(com.norvimex.models.responses.Error error) {
                                                            // A banned refresh only shows the banned dialog
                                                            // through runIfStarted. viewReady is left alone, so
                                                            // when the delay timer fires it just sets the flag
                                                            // and navigates nowhere.
                                                            if (error.getCode().equals("banned")) {
                                                                runIfStarted(view -> {
                                                                    view.showBanned(error.getUserId());
                                                                });
                                                            } else {
                                                                if (viewReady) {
                                                                    ifViewAttached(LoginNavigator.instance);
                                                                } else {
                                                                    targetClass = LoginActivity.class;
                                                                    viewReady = true;
                                                                }
                                                            }
                                                        }
                                                    }, LoginResponseModel.class);
                                        }
                                    }

                                    @Override
                                    public void failure(com.norvimex.models.responses.Error error) {
                                        // A connection failure cancels the pending delay and shows
                                        // the retry dialog. Retrying clears intentHandled and runs
                                        // handleIntent again with a null intent.
                                        if (error.getMessage().equals("Error connection")) {
                                            delayTimer.cancel();
                                            runIfStarted(SplashView::showConnectionError);
                                        } else {
                                            if (error.getCode().equals("banned")) {
                                                runIfStarted(view -> {
                                                    view.showBanned(error.getUserId());
                                                });
                                            } else {
                                                // Other validation errors show the message and
                                                // navigate at once by login history, which means
                                                // login because only returning users reach this
                                                // path. The delay timer still runs, but with
                                                // viewReady false it only sets the flag.
                                                runIfStarted(view ->
                                                        view.showError(error.getMessage()));

                                                ifViewAttached(new NavigateAfterStartRunnable(SplashPresenter.this));
                                            }
                                        }
                                    }
                                }, ValidateTokenResponse.class);
                        scheduleDelayedNavigation();

                    } else {
                        scheduleDefaultNavigation();
                    }
                }
            }
        }
    }

    /**
     * Waits two seconds, then navigates by login history alone. It uses no network result and
     * never touches viewReady or delayTimer.
     */
    private void scheduleDefaultNavigation() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                ifViewAttached(new NavigateAfterStartRunnable(SplashPresenter.this));
            }
        }, 2000);
    }

    /**
     * Starts the two-second delay for flows with a request in flight. If the response has already
     * arrived, the timer thread navigates using targetClass and registrationRequired. If not, it
     * sets viewReady so that the response navigates when it arrives.
     */
    private void scheduleDelayedNavigation() {
        delayTimer = new Timer();
        delayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (viewReady) {
                    ifViewAttached(new DelayedNavigationAction(SplashPresenter.this));
                } else {
                    viewReady = true;
                }
            }
        }, 2000);
    }

    /**
     * Without a device id no request is made. After two seconds the user is routed by login
     * history, which for this never-logged-in caller means registration, with the tutorial on a
     * first run.
     */
    private void loginWithDevice() {
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ifViewAttached(new NavigateAfterStartRunnable(SplashPresenter.this));
                }
            }, 2000);
        } else {
            requestManager.call("app_auth_login_device",
                    new LoginDeviceModel(preferences.getDeviceId()),
                    new ResponseCallback() {
                        @Override
                        public void success(Object o) {
                            LoginResponseModel response = (LoginResponseModel) o;
                            // Both tokens are stored before the check below, even when
                            // registration is still needed.
                            preferences.setAccessToken(response.getAccessToken());
                            preferences.setRefreshToken(response.getRefreshToken());
                            // TokenUtils.isRegistrationNeeded decides from the access token
                            // whether the user goes to the sessions list or to registration.
                            if (!TokenUtils.isRegistrationNeeded(response.getAccessToken())) {
                                requestManager.sendPushNotificationToken();
                                requestManager.loadUserData();
                                if (viewReady) {
                                    ifViewAttached(view -> {
                                        view.openActivity(SessionsActivity.class);
                                        view.closeScreen();
                                    });
                                } else {
                                    viewReady = true;
                                    targetClass = SessionsActivity.class;
                                }
                            } else {
                                // Here registration is opened directly, with the fade transition
                                // and no register_required extra. The deferred path sets
                                // registrationRequired instead, so the timer shows it through
                                // showRegistrationRequired.
                                if (viewReady) {
                                    ifViewAttached(view -> {
                                        view.openActivity(RegistrationActivity.class);
                                        view.closeScreen();
                                    });
                                } else {
                                    viewReady = true;
                                    targetClass = RegistrationActivity.class;
                                    registrationRequired = true;
                                }
                            }
                        }

                        @Override
                        public void failure(com.norvimex.models.responses.Error error) {
                            // Every device-login failure cancels the pending delay before handling
                            // the error code.
                            delayTimer.cancel();
                            // user-not-found wipes stored app data, then navigates at once by
                            // whatever login history remains.
                            if (error.getCode().equals("user-not-found")) {
                                preferences.resetAppData();
                                ifViewAttached(new NavigateAfterStartRunnable(SplashPresenter.this));
                            } else
                            if (error.getCode().equals("banned")) {
                                runIfStarted(view -> {
                                    view.showBanned(error.getUserId());
                                });
                            } else {
                                // Any other code is treated as a connection problem and gets the
                                // retry dialog.
                                runIfStarted(SplashView::showConnectionError);
                            }
                        }
                    }, LoginResponseModel.class);
        }

    }

    /**
     * BannedDialogListener calls this when handleBannedUser returns false, and the message reaches
     * the view through runIfStarted.
     */
    public final void showErrorMessage(String message) {
        runIfStarted(new ShowMessageAction(message));
    }
}
