/*
 * The profile screen's contract with ProfilePresenter. It covers navigation, showing the user and
 * e-mail, upload progress, the loading dialog and the camera and storage permission steps.
 * hasPermission is the only call that returns a value to the presenter.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Calls made by ProfilePresenter and its callbacks. ProfileActivity posts the ones that may come
 * from a request callback to the UI thread.
 */
public interface ProfileView extends MvpView {

    void startActivityWithTransition(Class activityClass, int enterAnimation, int exitAnimation);

    void showMessage(String message);

    void showUserInfo(String name, String avatarUrl);

    void showEmail(String email);

    void showRegisterButton();

    /**
     * Carries an error title, a message and a user id along with the target class, where
     * startActivityWithTransition carries two animation ids instead.
     */
    void startActivityWithExtras(Class activityClass, String errorTitle, String errorMessage, int userId);

    boolean hasPermission(String permission);

    void startCamera();

    void showLoadingDialog();

    void hideLoadingDialog();

    void closeScreen();

    void setUploadProgress(int value);

    void hideProgress();

    void openLegalTermsLink();

    void requestCameraPermission(String permission);

    void requestStoragePermission(String permission);

    void onCameraPermissionDenied();

    void onStoragePermissionDenied();

    void openImagePicker();

    void showImageSourceChooser();
}
