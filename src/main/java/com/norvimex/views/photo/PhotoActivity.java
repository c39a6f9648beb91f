/*
 * Full-screen viewer for one user's photo. It reads the user ID, photo URL and user name from the
 * launching intent and loads the photo with Glide. The report button appears only after a
 * successful load. Tapping it captures a screenshot and passes it to PhotoPresenter, which opens
 * ReportDialog. Both answers of that dialog call blockUser, and the negative one also requests the
 * block-user dialog once the request succeeds. Several view methods post their work with
 * runOnUiThread, so they can be called from any thread.
 */
package com.norvimex.views.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.RequestBuilder;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.utils.BannedUserChecker;
import com.norvimex.utils.ConfirmListener;
import com.norvimex.utils.RegistrationBroadcastActivity;
import com.norvimex.views.dialogs.LoaderDialog;
import com.norvimex.views.dialogs.ReportDialog;

import love.weezee.R;

public class PhotoActivity extends RegistrationBroadcastActivity implements PhotoView {
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.reportButton)
    ImageView reportButton;

    /**
     * Package-private so DismissDialogTask can reach it; it is null until showLoadingDialog runs,
     * and each call replaces it.
     */
    LoaderDialog progressDialog;
    private String userName;

    @Override
    public final MvpPresenter createPresenter() {
        return new PhotoPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        ((PhotoPresenter) presenter).userId = getIntent().getIntExtra("user_id", 0);
        String photoUrl = getIntent().getStringExtra("photo_url");
        userName = getIntent().getStringExtra("user_name");
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(photoUrl);
        // Both callbacks return false, so Glide still sets the photo or the error drawable on the
        // target itself. The listener only adjusts the scale type and visibility. On failure the
        // report button stays hidden, so a photo that failed to load cannot be reported.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                progressBar.setVisibility(View.GONE);
                reportButton.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });

        // On failure the placeholder drawable is shown, fit-centered by onLoadFailed.
        requestBuilder.apply(new RequestOptions().
                error(R.drawable.placeholder)).into(photo);
    }

    /**
     * PhotoActivity_ViewBinding wires the close view to this method.
     */
    @OnClick
    public void close(View view) {
        ((PhotoPresenter) getPresenter()).onCloseRequested();
    }

    @Override
    public final void showLoadingDialog() {
        // Unlike hideLoadingDialog, this runs on the caller's thread rather than being posted with
        // runOnUiThread.
        progressDialog = new LoaderDialog();
        progressDialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
    }

    @Override
    public final void hideLoadingDialog() {
        runOnUiThread(new DismissDialogTask(this));
    }

    @Override
    public final void exitScreen() {
        finish();
        overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
    }

    /**
     * Both answers send the block request. With true, a successful request then makes the
     * presenter queue BlockUserAction; with false the flow ends after the screen finishes.
     */
    @Override
    public final void showReportDialog(Bitmap bitmap) {
        ReportDialog reportDialog = new ReportDialog();
        reportDialog.username = userName;
        reportDialog.listener = new ConfirmListener() {
            @Override
            public final void onPositive() {
                ((PhotoPresenter) PhotoActivity.this.presenter).blockUser(bitmap, false);
            }

            @Override
            public final void onNegative() {
                ((PhotoPresenter) PhotoActivity.this.presenter).blockUser(bitmap, true);
            }
        };
        reportDialog.show(getSupportFragmentManager(), ReportDialog.TAG);
    }

    @Override
    public final void showBlockUserDialog(int userId, BlockUserModel model) {
        runOnUiThread(new Runnable() {
            public final void run() {
                BannedUserChecker.check(PhotoActivity.this, userId, model);
            }
        });
    }

    @Override
    public final void showErrorDialog(String error) {
        runOnUiThread(new ShowInfoDialogTask(this, error));
    }

    @Override
    public final void finishAfterBlock() {
        // Result code 3 is set before finishing, so the launching screen receives it in its
        // activity result.
        setResult(3);
        exitScreen();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as close, so the exit animation stays the same.
        exitScreen();
    }

    @OnClick
    public void onReportButtonClick() {
        // Screenshot of the whole window, attached to the report
        View rootView = getWindow().getDecorView().getRootView();
        // The drawing cache is enabled only long enough for createBitmap to copy it, then disabled
        // again.
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        ((PhotoPresenter) presenter).onReportRequested(bitmap);
    }
}
