/*
 * Session screen presenter. The constructor injects the request manager and preferences, parses
 * the date time and either starts a centisecond countdown or resets the timer text. As a
 * CountdownView it turns tick, finish and retry callbacks into view actions that run only when a
 * view is attached. requestMatch sends at most one match request at a time, guarded by
 * matchInProgress, which the fragment and ErrorUpdate also write.
 */
package com.norvimex.views.dates.session;

import android.app.Application;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.payloads.MatchModel;
import com.norvimex.models.responses.Error;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.Countdown;
import com.norvimex.utils.CentisecondCountdownTimer;
import com.norvimex.utils.CountdownView;
import com.norvimex.views.splash.SplashActivity;

import java.text.ParseException;
import java.util.Date;

import javax.inject.Inject;

public final class SessionPresenter extends MvpBasePresenter<SessionView> implements CountdownView {

    private final Countdown countdown;
    @Inject public RequestManager requestManager;
    @Inject public MySharedPreference preferences;
    /**
     * Package-private, so SessionFragment and ErrorUpdate can set it directly.
     */
    boolean matchInProgress = false;
    private final int otherUserId;
    private final String dateUuid;
    private final String dateTime;

    public SessionPresenter(Application application, int otherUserId, String dateUuid, String dateTime) {
        ((NorvimexApplication) application).appComponent.inject(this);
        this.otherUserId = otherUserId;
        this.dateUuid = dateUuid;
        this.dateTime = dateTime;
        countdown = new Countdown(this);
        // Count down to the date's time; reset the timer if it can't be parsed or has passed.
        Date date;
        try {
            date = countdown.dateFormat.parse(this.dateTime);
        } catch (ParseException e) {
            // When parsing fails, the countdown's view is told to retry, no timer is created and
            // the constructor returns early.
            countdown.view.onRetry();
            e.printStackTrace();
            return;
        }
        // Example: a date 90 s ahead gives millisLeft of about 90000. The first text is shown at
        // once and the timer then counts down from that value. Zero or less skips the timer.
        if (date.getTime() - System.currentTimeMillis() > 0L) {
            long millisLeft = date.getTime() - System.currentTimeMillis();
            countdown.view.onTimeChanged(Countdown.formatMsCs(millisLeft));
            countdown.timer = new CentisecondCountdownTimer(countdown, millisLeft).start();
        } else {
            countdown.view.onRetry();
        }
    }

    @Override
    public final void onTimeChanged(String text) {
        // If no view is attached, ifViewAttached skips the update, so ticks made while detached
        // are lost.
        ifViewAttached(new TimerTextUpdate(text));
    }

    @Override
    public final void onFinished() {
        // Finishing and retrying both show the zero timer text.
        ifViewAttached(SessionView::resetTimerText);
    }

    @Override
    public final void onRetry() {
        ifViewAttached(SessionView::resetTimerText);
    }

    public final void requestMatch() {
        if (!matchInProgress) {
            matchInProgress = true;
            // The liked image is shown before the server answers and is reverted only on a
            // non-success result or an error.
            ifViewAttached(SessionView::showLikeButton);
            requestManager.call("app_auth_match_by_date_user", new MatchModel(otherUserId, dateUuid), new ResponseAuthCallback() {
                @Override
                public final void success(Object result) {
                    // On success the flag stays true, so later taps send no more requests.
                    if (!((SuccessModel) result).isSuccess()) {
                        SessionPresenter.this.matchInProgress = false;
                        SessionPresenter.this.ifViewAttached(SessionView::showUnlikeButton);
                    }
                }

                @Override
                public final void failure(Error error) {
                    SessionPresenter.this.ifViewAttached(new ErrorUpdate(SessionPresenter.this, error));
                }

                @Override
                public final void authorizationFailed(String code, String message, int userId) {
                    // Stored data is cleared before the splash screen opens with the server's code
                    // and message.
                    SessionPresenter.this.preferences.clearData();
                    SessionPresenter.this.ifViewAttached((SessionView view) -> view.openAuthActivity(SplashActivity.class, code, message, userId));
                }
            }, SuccessModel.class);
        }
    }
}
