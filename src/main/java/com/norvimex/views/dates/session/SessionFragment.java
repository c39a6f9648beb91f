/*
 * Shows a video date session. It inflates and binds the layout, then connects the session of the
 * date at the head of the activity's DatesPresenter queue. Like taps go to SessionPresenter, which
 * calls back through the SessionView methods to update the timer, the like image and info
 * messages. Once setBlurBackground has set blurred, addPublisherView ignores new publisher views.
 */
package com.norvimex.views.dates.session;

import android.graphics.Bitmap;
import android.os.Bundle;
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

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.opentok.android.Session;
import com.norvimex.models.date.Date;
import com.norvimex.views.dates.DatesActivity;
import com.norvimex.views.dates.DatesPresenter;

import jp.wasabeef.blurry.Blurry;

import love.weezee.R;

/**
 * Several methods cast getActivity() to DatesActivity, so any other result fails with a ClassCastException.
 */
public class SessionFragment extends MvpFragment implements SessionView {

    public boolean blurred;
    public int otherUserId;
    public String endTime;
    public String dateUuid;
    public int iLikeOtherUser;
    private Unbinder unbinder;
    @BindView(R.id.likeButton) ImageView likeButton;
    @BindView(R.id.publisherContainer) FrameLayout publisherContainer;
    @BindView(R.id.subscriberContainer) public FrameLayout subscriberContainer;
    @BindView(R.id.timerText) TextView timerText;
    @BindView(R.id.blurImage) public ImageView blurImage;
    @BindView(R.id.timerWaitLayout) public LinearLayout timerWaitLayout;
    @BindView(R.id.timerWait) TextView timerWait;

    @Override
    public final MvpPresenter createPresenter() {
        // The presenter gets copies of otherUserId, dateUuid and endTime, so the caller must set
        // those fields before this runs.
        return new SessionPresenter(getActivity().getApplication(), otherUserId, dateUuid, endTime);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session, container, false);
        unbinder = ButterKnife.bind(this, view);
        DatesPresenter presenter = (DatesPresenter) ((DatesActivity) getActivity()).getPresenter();
        // peek leaves the date in the queue. When the queue is empty, no session connects and the
        // rest of the setup still runs.
        Date date = presenter.dates.peek();
        if (date != null) {
            Session session = date.getSession();
            // Session events go to the DatesPresenter, not to this fragment.
            session.setSessionListener(presenter);
            session.connect(date.getDetectedDate().getTokboxToken());
        }
        // With iLikeOtherUser 1, the like image is shown and further match requests are blocked.
        if (iLikeOtherUser == 1) {
            showLikeButton();
            ((SessionPresenter) getPresenter()).matchInProgress = true;
        }
        // If blurred was set before the view was created, the gradient background is restored
        // here. No bitmap is kept to blur again.
        if (blurred) {
            setBlurBackground(null);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        // dismissDialogs runs before the views are unbound. A second unbind throws.
        DatesPresenter presenter = ((DatesPresenter) ((DatesActivity) getActivity()).getPresenter());
        presenter.dismissDialogs();
        // After unbind the bound view fields are null, so the timer and blur methods must not run
        // until a new view is bound.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.likeButton)
    public void match(View v) {
        ((SessionPresenter) getPresenter()).requestMatch();
    }

    public final void addPublisherView(View view) {
        // While blurred, publisher views are dropped so the blur image and waiting timer stay on
        // screen.
        if (!blurred) {
            publisherContainer.removeAllViews();
            publisherContainer.addView(view);
        }
    }

    @Override
    public final void openAuthActivity(Class activity, String code, String message, int userId) {
        ((DatesActivity) getActivity()).startErrorActivity(activity, code, message, userId);
    }

    @Override
    public final void showUnlikeButton() {
        // Posting to the UI thread lets presenter callbacks from other threads change the image.
        // getActivity() must still be non-null when this is called.
        getActivity().runOnUiThread(new ShowUnlikeButton(this));
    }

    @Override
    public final void showLikeButton() {
        getActivity().runOnUiThread(new ShowLikeButton(this));
    }


    @Override
    public final void showInfo(String message) {
        ((DatesActivity) getActivity()).showInfo(message);
    }

    @Override
    public final void setTimerText(String text) {
        // Both labels get the same text, so the countdown also shows inside timerWaitLayout while
        // the screen is blurred.
        timerText.setText(text);
        timerWait.setText(text);
    }

    @Override
    public final void resetTimerText() {
        // Only timerText is reset. timerWait keeps its last value.
        timerText.setText("00:00,00");
    }

    /**
     * Does nothing unless isAdded() is true. A null bitmap shows the gradient instead of a blurred
     * image.
     */
    public final void setBlurBackground(Bitmap bitmap) {
        if (isAdded()) {
            blurred = true;
            // Removing the publisher view here matches addPublisherView, which ignores new ones
            // once blurred is true.
            publisherContainer.removeAllViews();
            timerWaitLayout.setVisibility(View.VISIBLE);
            blurImage.setVisibility(View.VISIBLE);

            if (bitmap != null) {
                // Blur the given bitmap into the background image.
                Blurry.with(getActivity()).radius(8).sampling(4).from(bitmap).into(blurImage);
            } else {
                blurImage.setImageResource(R.drawable.gradient_background);
            }
        }
    }
}
