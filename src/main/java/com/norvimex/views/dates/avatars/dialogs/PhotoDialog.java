/*
 * Shows one remote photo in a dialog that slides in, loads the image with Glide while a progress
 * bar is visible, and slides out before dismissing. onCreateView inflates and binds the views,
 * starts the load, and posts PhotoDialogShowAnimation so the entry animation runs after the view
 * is attached. buttonClose runs the exit animation and dismisses when it ends. The report button
 * captures the root view as a bitmap and passes it with userId to the listener. Views are bound
 * for each created view and released in onDestroyView.
 */
package com.norvimex.views.dates.avatars.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import love.weezee.R;

/**
 * Full-screen photo viewer for imageUrl that can hand a snapshot of its view and the caller's
 * user id to a report listener.
 */
public class PhotoDialog extends DialogFragment {

    public static final String TAG = PhotoDialog.class.getSimpleName();

    /**
     * These three are set by the caller before the view is created; userId is only passed back
     * through onReport.
     */
    public String imageUrl;
    /**
     * Stays 0 if the caller never sets it, and 0 is then what onReport receives.
     */
    public int userId;
    /**
     * May be null, in which case a report click captures the bitmap but calls nothing.
     */
    public OnReportListener listener;

    @BindView(R.id.photo) ImageView photo;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.mainView) RelativeLayout mainView;
    @BindView(R.id.reportButton) ImageView reportButton;

    private Unbinder unbinder;
    /**
     * Kept so the report snapshot can capture the whole dialog content; cleared in onDestroyView.
     */
    private View rootView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the custom style in place of the fragment's default dialog.
        return new Dialog(getContext(), R.style.DialogCustomStyleAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_photo, container, false);
        // Binding must come before the Glide listener and mainView.post below, because both use
        // bound fields.
        unbinder = ButterKnife.bind(this, rootView);

        // imageUrl is read only here, so setting it after the view exists does not change the
        // shown photo.
        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(imageUrl);

        // Only onResourceReady shows the report button; onLoadFailed switches to FIT_CENTER and
        // leaves the button as the layout set it. Both return false.
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                progressBar.setVisibility(View.GONE);
                reportButton.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        // The error drawable is what appears when the load fails, the same case in which
        // onLoadFailed switches to FIT_CENTER.
        builder.apply(new RequestOptions().error(R.drawable.placeholder))
                .into(photo);

        // Posting defers the slide-in until after the view has been attached, so the dialog's
        // window exists when the runnable sets the fullscreen flag.
        mainView.post(new PhotoDialogShowAnimation(this));

        return rootView;
    }

    @OnClick
    public void buttonClose(View view) {
        // Clicks that arrive after the fragment is detached do nothing.
        if (isAdded()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
            // Fill-after holds mainView at the end state of bottom_out until the dismiss, so it
            // does not jump back before the dialog closes.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Removes the fullscreen flag that PhotoDialogShowAnimation added, at the
                    // start of the exit.
                    if (getDialog().getWindow() != null)
                        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // isAdded() is checked again because state can change while the exit animation runs.
                    if (isAdded())
                        getDialog().dismiss();
                }
            });

            mainView.startAnimation(animation);
        }
    }

    @OnClick
    public void onReportButtonClick() {
        if (isAdded()) {
            // The cache must stay enabled while createBitmap reads it; disabling it first would
            // leave no cache to read.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            // The snapshot is taken even when no listener is set.
            if (listener != null)
                listener.onReport(userId, bitmap);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run once per created view: a second call throws from the binding's unbind().
        unbinder.unbind();
        // Dropping the reference lets the old view hierarchy be released once the bindings are
        // cleared.
        rootView = null;
    }

    public interface OnReportListener {
        /**
         * Receives the caller-set user id and a snapshot of the dialog's root view.
         */
        void onReport(int userId, Bitmap bitmap);
    }
}
