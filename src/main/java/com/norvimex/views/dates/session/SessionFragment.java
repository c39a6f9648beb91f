package com.norvimex.views.dates.session;

import a.a.a.a_2$a_3$1;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.opentok.android.Session;
import com.norvimex.models.date.Date;
import com.norvimex.views.dates.DatesActivity;
import com.norvimex.views.dates.DatesPresenter;

import love.weezee.R;

/**
 * Several methods cast i() to DatesActivity, so any other result fails with a ClassCastException.
 */
public class SessionFragment extends com.a.a.a.c implements SessionView {

    /**
     * Once true, addPublisherView does nothing; only setBlurBackground sets it.
     */
    public boolean blurred;
    public int dateId;
    public String endTime;
    public String userId;
    public int state;
    private Unbinder unbinder;
    @BindView(R.id.likeButton) ImageView likeButton;
    @BindView(R.id.publisherContainer) FrameLayout publisherContainer;
    @BindView(R.id.subscriberContainer) public FrameLayout subscriberContainer;
    @BindView(R.id.timerText) TextView timerText;
    @BindView(R.id.blurImage) public ImageView blurImage;
    @BindView(R.id.timerWaitLayout) public LinearLayout timerWaitLayout;
    @BindView(R.id.timerWait) TextView timerWait;

    @Override
    public final com.a.a.a.d c() {
        return new SessionPresenter(i().getApplication(), dateId, userId, endTime);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_session, container, false);
        unbinder = ButterKnife.bind(this, view);
        DatesPresenter presenter = (DatesPresenter) ((DatesActivity) i()).f();
        // Connects only when peek returns a date; with null, no session listener is set and
        // nothing connects.
        Date dates = presenter.dates.peek();
        if (dates != null) {
            Session mSession = dates.getSession();
            mSession.setSessionListener(presenter);
            mSession.connect(dates.getDetectedDate().getTokboxToken());
        }
        // With state 1, the like image is shown and further match requests are blocked.
        if (state == 1) {
            showLikeButton();
            ((SessionPresenter) f()).matchInProgress = true;
        }
        // A fresh view starts unblurred, so a blurred fragment applies the overlay again, using
        // the gradient image.
        if (blurred) {
            setBlurBackground(null);
        }
        return view;
    }

    @Override
    public final void f_() {
        // showConnecting runs before the views are unbound. A second unbind throws.
        DatesPresenter presenter = ((DatesPresenter) ((DatesActivity) i()).f());
        presenter.showConnecting();
        unbinder.unbind();
        super.f_();
    }

    @OnClick(R.id.likeButton)
    public void match(View v) {
        ((SessionPresenter) f()).requestMatch();
    }

    public final void addPublisherView(View view) {
        // Ignored while blurred, so a blurred screen never gets a publisher view back.
        if (!blurred) {
            publisherContainer.removeAllViews();
            publisherContainer.addView(view);
        }
    }

    @Override
    public final void openAuthActivity(Class activity, String status, String message, int code) {
        ((DatesActivity) i()).startErrorActivity(activity, status, message, code);
    }

    @Override
    public final void showUnlikeButton() {
        // runOnUiThread lets this be called from any thread; the image change runs on the UI
        // thread.
        i().runOnUiThread(new ShowUnlikeButton(this));
    }

    @Override
    public final void showLikeButton() {
        i().runOnUiThread(new ShowLikeButton(this));
    }


    @Override
    public final void showToast(String message) {
        ((DatesActivity) i()).showInfo(message);
    }

    @Override
    public final void setTimerText(String text) {
        // Both texts get the same value, so the main timer and the waiting overlay agree.
        timerText.setText(text);
        timerWait.setText(text);
    }

    @Override
    public final void resetTimerText() {
        // Only timerText is reset; timerWait keeps its last value.
        timerText.setText("00:00,00");
    }

    /**
     * Does nothing unless l() is true. A null bitmap shows the gradient instead of a blurred
     * image.
     */
    public final void setBlurBackground(Bitmap bitmap) {
        if (l()) {
            blurred = true;
            publisherContainer.removeAllViews();
            timerWaitLayout.setVisibility(View.VISIBLE);
            blurImage.setVisibility(View.VISIBLE);

            if (bitmap != null) {
                // Blur the given bitmap into the background image.
                a.a.a.a_2.b_2 builder = a.a.a.a_2.a(i());
                builder.b.c = 8;
                builder.b.d = 4;
                a.a.a.a_2.a_3 blurTask = new a.a.a.a_2.a_3(builder.a_5, bitmap, builder.b, builder.c, builder.d);
                ImageView imageView = blurImage;

                // Copies the bitmap's width and height into blurTask.c before either branch uses
                // it.
                blurTask.c.a = blurTask.b.getWidth();
                blurTask.c.b = blurTask.b.getHeight();
                // The first branch runs through a_5.execute with a callback holding imageView; the
                // second sets the drawable directly.
                if (blurTask.d) {
                    a.a.a.a.c blurer = new a.a.a.a.c(imageView.getContext(), blurTask.b, blurTask.c,
                            new a_2$a_3$1(blurTask, imageView));
                    a.a.a.a.c.a_5.execute(new a.a.a.a.c$1(blurer));
                } else {
                    imageView.setImageDrawable(new BitmapDrawable(blurTask.a.getResources(),
                            a.a.a.a.a_2.a(imageView.getContext(), blurTask.b, blurTask.c)));
                }
            } else {
                blurImage.setImageResource(R.drawable.gradient_background);
            }
        }
    }
}
