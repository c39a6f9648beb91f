/*
 * Profile screen driven by ProfilePresenter. It shows the name, avatar, email and register button
 * as the presenter reports them, and forwards taps to the presenter. Logout and account deletion
 * both go through a confirm dialog first. To change the avatar, the user picks camera or gallery
 * in a chooser. Permissions are requested through EasyPermissions with codes 1001 for camera and
 * 1003 for storage. Camera results return with request code 1 and gallery results with code 2, and
 * onActivityResult routes them to the upload. Many view methods wrap their UI work in small
 * Runnables posted with runOnUiThread.
 */
package com.norvimex.views.profile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.utils.DialogListener;
import com.norvimex.utils.RegistrationBroadcastActivity;
import com.norvimex.views.camera.CameraActivity;
import com.norvimex.views.dialogs.DialogConfirm;
import com.norvimex.views.dialogs.LoaderDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import love.weezee.R;

public class ProfileActivity extends RegistrationBroadcastActivity implements ProfileView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.buttonChangePassword)
    Button buttonChangePassword;
    @BindView(R.id.buttonLogout)
    Button buttonLogout;
    @BindView(R.id.buttonRegister)
    Button buttonRegister;
    @BindView(R.id.email)
    TextView emailTV;
    @BindView(R.id.name)
    TextView nameTV;
    /**
     * Not a bound view; showLoadingDialog creates it, and each call replaces it.
     */
    LoaderDialog progressDialog;
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.progressText)
    TextView progressText;
    @BindView(R.id.uploadMask)
    View uploadMask;

    @Override
    public final MvpPresenter createPresenter() {
        return new ProfilePresenter(this.getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_profile);
        // Custom action bar layout with a title and a right-hand link
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setCustomView(R.layout.action_bar_text);
        ((Toolbar) this.getSupportActionBar().getCustomView().getParent()).setContentInsetsAbsolute(0, 0);

        ((TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.barTitle)).setText(this.getResources().getString(R.string.profile));
        ((TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.rightText)).setText(this.getResources().getString(R.string.dates));
        // The right-hand arrow is shown next to the dates link text.
        this.getSupportActionBar().getCustomView().findViewById(R.id.rightArrow).setVisibility(View.VISIBLE);

        // Binding runs after setContentView, since ButterKnife looks the views up in the inflated
        // content.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        // The profile reloads each time the screen returns to the foreground, including after the
        // camera or another opened screen closes.
        presenter.loadProfile();
    }

    @OnClick
    public void edit(View view) {
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        presenter.onAvatarClick();
    }

    @OnClick
    public void register(View view) {
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        presenter.openRegistration();
    }

    @OnClick
    public void tutorial(View view) {
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        presenter.openTutorial();
    }

    @OnClick
    public void changePassword(View view) {
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        presenter.openChangePassword();
    }

    @OnClick
    public void logoutClick(View view) {
        DialogConfirm confirm = new DialogConfirm();
        confirm.message = this.getString(R.string.confirm_logout_title);
        // Logout runs only from onConfirm, after the dialog is dismissed. onCancel
        // only closes it.
        confirm.listener = new DialogListener() {
            @Override
            public final void onConfirm(Dialog dialog) {
                dialog.dismiss();
                ProfilePresenter presenter = (ProfilePresenter) ProfileActivity.this.getPresenter();
                presenter.logout();
            }

            @Override
            public final void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        };
        confirm.show(this.getSupportFragmentManager(), DialogConfirm.TAG);
    }

    @OnClick
    public void leftNavigationButton() {
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        presenter.goBack();
    }

    @OnClick
    public void deleteAccount() {
        DialogConfirm confirm = new DialogConfirm();
        confirm.message = this.getString(R.string.confirm_account_title);
        // Same pattern as logout: the account is deleted only from onConfirm.
        confirm.listener = new DialogListener() {
            @Override
            public final void onConfirm(Dialog dialog) {
                dialog.dismiss();
                ProfilePresenter presenter = (ProfilePresenter) ProfileActivity.this.getPresenter();
                presenter.deleteAccount();
            }

            @Override
            public final void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        };
        confirm.show(this.getSupportFragmentManager(), DialogConfirm.TAG);
    }

    @Override
    public final void startActivityWithTransition(Class activityClass, int enterAnimation, int exitAnimation) {
        // A plain intent with no extras; overridePendingTransition must follow startActivity to
        // apply to this transition.
        Intent intent = new Intent(this, activityClass);
        this.startActivity(intent);
        this.overridePendingTransition(enterAnimation, exitAnimation);
    }

    @Override
    public final void showMessage(String message) {
        // The message dialog is posted to the UI thread, so the presenter may call this from any
        // thread.
        this.runOnUiThread(new ShowDialogInfoRunnable(this, message));
    }

    @Override
    public final void showUserInfo(String name, String avatarUrl) {
        // Name and avatar are applied together inside one posted Runnable.
        this.runOnUiThread(new SetNameAndAvatarRunnable(this, name, avatarUrl));
    }

    @Override
    public final void showEmail(String email) {
        this.runOnUiThread(new ShowEmailRunnable(this, email));
    }

    @Override
    public final void showRegisterButton() {
        // The register button is shown only when the presenter asks; this screen never hides it.
        this.runOnUiThread(new ShowRegisterButtonRunnable(this));
    }

    @Override
    public final void startActivityWithExtras(Class activityClass, String errorTitle, String errorMessage, int userId) {
        // Passes the title, message and user ID on to StartErrorActivityRunnable, which is posted
        // to the UI thread.
        this.runOnUiThread(new StartErrorActivityRunnable(this, activityClass, errorTitle, errorMessage, userId));
    }

    @Override
    public final boolean hasPermission(String permission) {
        // Checks a single permission; the presenter chooses which one.
        return EasyPermissions.hasPermissions(this, permission);
    }

    @Override
    public final void startCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        // Request code 1 is the one onActivityResult treats as a finished camera capture.
        this.startActivityForResult(intent, 1);
        this.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
    }

    @Override
    public final void showLoadingDialog() {
        // Unlike hideLoadingDialog, this is not posted to the UI thread.
        this.progressDialog = new LoaderDialog();
        this.progressDialog.show(this.getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override
    public final void hideLoadingDialog() {
        this.runOnUiThread(new HideLoadingRunnable(this));
    }

    @Override
    public final void closeScreen() {
        this.finish();
        // onBackPressed also ends here, so back and close share this animation.
        this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public final void setUploadProgress(int value) {
        // Each progress value is posted separately, so frequent updates queue one Runnable apiece.
        this.runOnUiThread(new ShowUploadProgressRunnable(this, value));
    }

    @Override
    public final void hideProgress() {
        this.runOnUiThread(new HideUploadProgressRunnable(this));
    }

    @Override
    public final void openLegalTermsLink() {
        String link = this.getString(R.string.legal_terms_link);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity returns null when no app handles ACTION_VIEW for the link. The presenter
        // then shows the browser_not_found message instead of startActivity throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivity(intent);
        } else {
            ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
            String message = this.getString(R.string.browser_not_found);
            presenter.showError(message);
        }
    }

    @Override
    public final void requestCameraPermission(String permission) {
        // EasyPermissions shows this rationale when needed and reports the outcome with code 1001
        // through onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.requestPermissions(this, this.getString(R.string.camera_and_microphone_permission), 1001, new String[]{permission});
    }

    @Override
    public final void requestStoragePermission(String permission) {
        // Storage uses code 1003, which the presenter tells apart from the camera's 1001.
        EasyPermissions.requestPermissions(this, this.getString(R.string.storage_permission), 1003, new String[]{permission});
    }

    @Override
    public final void onCameraPermissionDenied() {
        // The camera and storage denials share showPermissionSettings and differ only in the
        // message.
        this.showPermissionSettings(this.getString(R.string.camera_permission_denied));
    }

    @Override
    public final void onStoragePermissionDenied() {
        this.showPermissionSettings(this.getString(R.string.storage_permission_denied));
    }

    private void showPermissionSettings(String message) {
        this.runOnUiThread(new ShowPermissionSettingsRunnable(this, message));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions splits the results into granted and denied lists and calls this
        // activity's PermissionCallbacks, passed as the last argument.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        // Both the code and the granted list reach the presenter.
        presenter.onPermissionsResult(requestCode, perms);
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        // On denial only the request code is passed; the denied list is dropped.
        presenter.onPermissionsDenied(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ProfilePresenter presenter = (ProfilePresenter) this.getPresenter();
        // Code 1 returns from the camera with no data to read. Code 2 returns from the picker and
        // also needs a data URI.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            presenter.uploadAvatar();
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {
                // The bitmap is decoded here on the calling thread, and only
                // SetImageAndUploadRunnable gets a new thread.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                (new Thread(new SetImageAndUploadRunnable(presenter, bitmap))).start();
            } catch (IOException e) {
                // A decode failure is only printed, so the user gets no message and no upload
                // starts.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen with the same slide animation as closeScreen.
        this.closeScreen();
    }

    @OnClick
    public void openLegalTerms() {
        ((ProfilePresenter) this.getPresenter()).openLegalTerms();
    }

    @Override
    public final void openImagePicker() {
        Intent intent = new Intent();
        // ACTION_GET_CONTENT for any image type, wrapped in a chooser and started with request
        // code 2.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        this.startActivityForResult(Intent.createChooser(intent, this.getString(R.string.select_file)), 2);
    }

    @Override
    public final void showImageSourceChooser() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(this.getString(R.string.choose_source));
        // Camera is the positive button and the photo library is the negative one; each listener
        // receives this activity.
        dialog.setPositiveButton(this.getString(R.string.camera), new CameraClickListener(this));
        dialog.setNegativeButton(this.getString(R.string.photo_library), new GalleryClickListener(this));
        dialog.show();
    }
}
