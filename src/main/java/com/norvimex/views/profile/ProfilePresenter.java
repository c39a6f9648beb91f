/*
 * Drives the profile screen. Each view update is handed to the inherited runIfStarted as an
 * action: a method reference, a lambda or one of this package's small consumer classes. The
 * profile comes from preferences, or from the server when nothing is stored, and it lands in the
 * package-visible profile field that later actions read. Changing the avatar runs in stages: the
 * compressed image waits in LargeData, a photo request returns an upload URL and token, the file
 * upload reports progress, and UploadCallback confirms it with the stored token. Every
 * authorization failure clears stored data and opens the splash screen.
 */
package com.norvimex.views.profile;

import android.app.Application;
import android.text.TextUtils;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.net.UploadManager;
import com.norvimex.models.payloads.EmptyJson;
import com.norvimex.models.payloads.SendPhotoModel;
import com.norvimex.models.payloads.UserProfileModel;
import com.norvimex.models.responses.Error;
import com.norvimex.models.responses.LogoutResponseModel;
import com.norvimex.models.responses.SendPhotoResponseModel;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.LargeData;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.ProgressRequestBody;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.views.login.LoginActivity;
import com.norvimex.views.splash.SplashActivity;

import java.util.List;
import java.util.UUID;

public final class ProfilePresenter extends StartGatedPresenter<ProfileView> {
    public RequestManager requestManager;
    public MySharedPreference preferences;
    /**
     * Shared with the callbacks and consumers of this package; it is null until loadProfile finds
     * a stored profile or a fetch succeeds.
     */
    UserProfileModel profile;
    /**
     * Confirmation token from the most recent photo request, kept here so UploadCallback can send
     * it once the file upload ends.
     */
    String uploadToken;

    /**
     * Fields are filled by the app component's injection; the application must be a
     * NorvimexApplication.
     */
    public ProfilePresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
    }

    /**
     * A stored profile is shown right away with no network call, and the name and avatar action is
     * queued before the email or register action.
     */
    public final void loadProfile() {
        profile = preferences.getUserData();
        if (profile != null) {
            runIfStarted(new ProfileInfoConsumer(this));
            // An empty or null email shows the register button instead of the email.
            if (TextUtils.isEmpty(profile.getEmail())) {
                runIfStarted(ProfileView::showRegisterButton);
            } else {
                runIfStarted(new EmailConsumer(this));
            }
        } else {
            // Nothing is stored, so profile stays null here; ProfileFetchCallback fills it and
            // updates the view when the response arrives.
            requestManager.call("app_auth_get_user_profile",
                    new EmptyJson(), new ProfileFetchCallback(this), UserProfileModel.class);
        }
    }

    public final void onAvatarClick() {
        runIfStarted(ProfileView::showImageSourceChooser);
    }

    public final void openChangePassword() {
        runIfStarted(ChangePasswordNavigation.INSTANCE);
    }

    public final void openTutorial() {
        runIfStarted(TutorialNavigation.INSTANCE);
    }

    /**
     * Shows the loading dialog before calling the server. Stored data is cleared and the login
     * screen opened only when the response reports that the access token is no longer valid.
     */
    public final void logout() {
        runIfStarted(ProfileView::showLoadingDialog);
        requestManager.call("app_auth_logout", new EmptyJson(), new ResponseAuthCallback() {
            @Override
            public final void success(Object result) {
                LogoutResponseModel logoutModel = (LogoutResponseModel) result;
                if (!logoutModel.isAccessTokenValid()) {
                    preferences.clearData();
                    runIfStarted(view -> view.startActivityWithExtras(LoginActivity.class, "error", "error_message", 0));
                }
            }

            @Override
            public final void authorizationFailed(String title, String message, int userId) {
                preferences.clearData();
                runIfStarted(view -> view.startActivityWithExtras(SplashActivity.class, title, message, userId));
            }

            @Override
            public final void failure(Error error) {
                runIfStarted(view -> {
                    view.showMessage(error.getMessage());
                    view.hideLoadingDialog();
                });
            }
        }, LogoutResponseModel.class);
    }

    public final void openRegistration() {
        runIfStarted(RegistrationNavigation.INSTANCE);
    }

    /**
     * Closes the screen.
     */
    public final void goBack() {
        runIfStarted(ProfileView::closeScreen);
    }

    /**
     * Code 1001 leads to the camera and 1003 to the image picker, each only when the permission
     * list is non-empty; an empty list or any other code goes to onPermissionsDenied. For example,
     * 1003 with an empty list shows the storage-denied message, and code 42 does nothing.
     */
    public final void onPermissionsResult(int requestCode, List<String> permissions) {
        if (requestCode == 1001 && permissions.size() > 0) {
            runIfStarted(ProfileView::startCamera);
        } else if (requestCode == 1003 && permissions.size() > 0) {
            runIfStarted(ProfileView::openImagePicker);
        } else {
            onPermissionsDenied(requestCode);
        }
    }

    public final void onPermissionsDenied(int requestCode) {
        if (requestCode == 1001) {
            runIfStarted(ProfileView::onCameraPermissionDenied);
        } else if (requestCode == 1003) {
            runIfStarted(ProfileView::onStoragePermissionDenied);
        }
    }

    /**
     * Expects SetImageAndUploadRunnable to have already put the compressed image in LargeData.
     * Requests an upload slot under a random png name, then uploads the stored image to the
     * returned URL; each of the three callbacks sets the LargeData image to null.
     */
    final void uploadAvatar() {
        final String tmpName = UUID.randomUUID().toString();
        requestManager.call("app_auth_send_photo_request",
                new SendPhotoModel(tmpName, "png", "image/png"),
                new ResponseAuthCallback() {
                    @Override
                    public final void success(Object result) {
                        SendPhotoResponseModel sendPhotoModel = (SendPhotoResponseModel) result;
                        // Saved on the presenter because UploadCallback sends it in the confirm
                        // request after the upload ends.
                        uploadToken = sendPhotoModel.getConfirmationUploadToken();
                        String imageUrl = sendPhotoModel.getImageUploadUrl();
                        ProgressRequestBody body = new ProgressRequestBody(
                                new ProgressRequestBody.FileData(LargeData.getInstance().getImage()),
                                (current, total) -> updateUploadProgress(current, total));
                        // The body already holds the image, so the shared slot is released before
                        // the upload is queued.
                        LargeData.getInstance().setImage(null);
                        // The file is sent through UploadManager's Retrofit service rather than
                        // RequestManager, and UploadCallback handles the outcome.
                        new UploadManager().getService().uploadFile(imageUrl, body).enqueue(new UploadCallback(ProfilePresenter.this));
                    }

                    @Override
                    public final void authorizationFailed(String title, String message, int userId) {
                        LargeData.getInstance().setImage(null);
                        preferences.clearData();
                        runIfStarted(view -> view.startActivityWithExtras(SplashActivity.class, title, message, userId));
                    }

                    @Override
                    public final void failure(Error error) {
                        LargeData.getInstance().setImage(null);
                        runIfStarted(view -> view.showMessage(error.getMessage()));
                    }
                }, SendPhotoResponseModel.class);
    }

    /**
     * Called from the body's progress listener for each report; UploadProgressConsumer turns the
     * byte counts into a percentage.
     */
    final void updateUploadProgress(long current, long total) {
        runIfStarted(new UploadProgressConsumer(current, total));
    }

    public final void openLegalTerms() {
        runIfStarted(ProfileView::openLegalTermsLink);
    }

    public final void showError(String message) {
        runIfStarted(new ShowErrorMessageConsumer(message));
    }

    public final void requestCameraPermission() {
        runIfStarted(CameraPermissionConsumer.INSTANCE);
    }

    public final void requestStoragePermission() {
        runIfStarted(StoragePermissionConsumer.INSTANCE);
    }

    /**
     * On success it calls resetAppData rather than clearData before opening the splash screen, and
     * a false success flag changes nothing. Failures hide the loading dialog before showing the
     * message.
     */
    public final void deleteAccount() {
        runIfStarted(ProfileView::showLoadingDialog);
        requestManager.call("app_auth_delete_user_by_self", new EmptyJson(), new ResponseAuthCallback() {
            @Override
            public final void success(Object result) {
                SuccessModel model = (SuccessModel) result;
                if (model.isSuccess()) {
                    preferences.resetAppData();
                    runIfStarted(activity -> activity.startActivityWithExtras(SplashActivity.class, "error", "error_message", 0));
                }
            }

            @Override
            public final void authorizationFailed(String title, String message, int userId) {
                preferences.clearData();
                runIfStarted(activity -> activity.startActivityWithExtras(SplashActivity.class, title, message, userId));
            }

            @Override
            public final void failure(Error error) {
                runIfStarted(activity -> {
                    activity.hideLoadingDialog();
                    activity.showMessage(error.getMessage());
                });
            }
        }, SuccessModel.class);
    }
}
