package com.norvimex.views.dates.avatars.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.g;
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

import com.bumptech.glide.c_2;
import com.bumptech.glide.f.d;
import com.bumptech.glide.f.e;
import com.bumptech.glide.h_2;

import love.weezee.R;

/**
 * Full-screen photo viewer for imageUrl that can hand a snapshot of its view and the caller's
 * position to a report listener.
 */
public class PhotoDialog extends g {

    public static final String TAG = PhotoDialog.class.getSimpleName();

    /**
     * These three are set by the caller before the view is created; position is only passed back
     * through onReport.
     */
    public String imageUrl;
    public int position;
    public OnReportListener listener;

    @BindView ImageView photo;
    @BindView ProgressBar progressBar;
    @BindView RelativeLayout mainView;
    @BindView ImageView reportButton;

    private Unbinder unbinder;
    private View rootView;

    @Override
    public Dialog c() {
        return new Dialog(h(), R.style.DialogCustomStyleAnimation);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.dialog_photo, container, false);
        unbinder = ButterKnife.a(this, rootView);

        h_2<Drawable> builder = c_2.a(this)
                .a(imageUrl);

        // The report button is made visible only in b(); a() switches to FIT_CENTER and leaves the
        // button as the layout set it. Both return false.
        builder.c = new d<Drawable>() {
            @Override
            public boolean b() {
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                progressBar.setVisibility(View.GONE);
                reportButton.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean a() {
                photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                progressBar.setVisibility(View.GONE);
                return false;
            }
        };
        builder.a(new e().b(R.drawable.placeholder))
                .a(photo);

        // Posted so the fullscreen flag and the bottom_in animation run after this method has
        // returned the view.
        mainView.post(new PhotoDialogShowAnimation(this));

        return rootView;
    }

    @OnClick
    public void buttonClose(View view) {
        if (l()) {
            Animation animation = AnimationUtils.loadAnimation(h(), R.anim.bottom_out);
            // Keeps mainView at its end state until the dialog is dismissed, so it does not jump
            // back for a frame.
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Removes the fullscreen flag added by PhotoDialogShowAnimation; the window
                    // may be null here.
                    if (f.getWindow() != null)
                        f.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // l() is checked again because state can change while the exit animation runs.
                    if (l())
                        f.dismiss();
                }
            });

            mainView.startAnimation(animation);
        }
    }

    @OnClick
    public void onReportButtonClick() {
        if (l()) {
            // The snapshot is of rootView, so it covers the whole dialog layout, not only the
            // photo.
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            // The listener is optional; with none set the bitmap is simply dropped.
            if (listener != null)
                listener.onReport(position, bitmap);
        }
    }

    @Override
    public void f_() {
        super.f_();
        // Must run once per created view: a second call throws from the binding's a().
        unbinder.a();
        rootView = null;
    }

    public interface OnReportListener {
        void onReport(int position, Bitmap bitmap);
    }
}
