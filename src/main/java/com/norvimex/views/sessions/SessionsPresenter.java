/*
 * Drives the sessions screen: it loads the session list through requestManager, keeps it in
 * sessionsModel, and turns each user action or timer event into a ViewAction passed to
 * runIfStarted or runOnView. Reminder toggles go through toggleRemind, then sendReminder or
 * UnreminderCallback, which change the model's remind flag; reminding also stores a preference
 * keyed by session id. Start times are parsed with one shared SimpleDateFormat and compared with
 * the current time to choose between please wait, join soon, a countdown and the started state. A
 * one-shot Timer and the Countdown field drive later updates, and each is cancelled before a new
 * one starts.
 */
package com.norvimex.views.sessions;

import android.app.Application;

import com.norvimex.NorvimexApplication;
import com.norvimex.models.net.RequestManager;
import com.norvimex.models.net.ResponseAuthCallback;
import com.norvimex.models.payloads.EmptyJson;
import com.norvimex.models.payloads.SessionUuidModel;
import com.norvimex.models.responses.SessionModel;
import com.norvimex.models.responses.SessionsModel;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.utils.Countdown;
import com.norvimex.utils.CountdownTimer;
import com.norvimex.utils.CountdownView;
import com.norvimex.utils.Permissions;
import com.norvimex.utils.StartGatedPresenter;
import com.norvimex.views.splash.SplashActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public final class SessionsPresenter extends StartGatedPresenter<SessionsView> implements CountdownView {

    /**
     * Parses startAt text made of a date, a literal T, a time to the second and an RFC 822 zone
     * offset such as +0000; text in any other shape throws ParseException.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    /**
     * Null until the first successful loadSessions; updateNextSessionTimer checks for that, the
     * other reads in this class assume a loaded model.
     */
    SessionsModel sessionsModel;
    /**
     * Set by scheduleTimerTick and cleared by cancelTimer.
     */
    private Timer timer;
    /**
     * Index of the session that reached its start window, stored by updateReminderState and
     * checkSessionStarting just before they hand this presenter to a dates callback.
     */
    int selectedPosition;
    /**
     * Public and not assigned in this class; every network call and stored flag here goes through
     * requestManager and preferences.
     */
    public RequestManager requestManager;
    public MySharedPreference preferences;
    /**
     * Built with this presenter, which implements CountdownView through onFinished, onTimeChanged
     * and onRetry.
     */
    final Countdown countdown = new Countdown(this);

    public SessionsPresenter(Application application) {
        ((NorvimexApplication) application).appComponent.inject(this);
    }

    /**
     * A success replaces sessionsModel. toggleRemind, updateReminderState, checkSessionStarting and
     * sendReminder index into it, so they need a successful load first.
     */
    public final void loadSessions() {
        // Sends an empty JSON body and asks for a SessionsModel back; each of the three callback
        // paths ends in runIfStarted or runOnView.
        requestManager.call("app_auth_get_session_list", new EmptyJson(), new ResponseAuthCallback() {
            @Override
            public final void success(Object t) {
                // Kept in a local so the lambda shows this response's list even if sessionsModel
                // is replaced before the view action runs.
                final SessionsModel model = (SessionsModel) t;
                sessionsModel = model;
                runIfStarted(view -> view.showSessions(model.getData()));
            }

            @Override
            public final void failure(com.norvimex.models.responses.Error error) {
                // A failed load leaves any earlier sessionsModel in place.
                runIfStarted(view -> view.showErrorMessage(error.getMessage()));
            }

            @Override
            public final void authorizationFailed(String message, String role, int user) {
                // Stored data is cleared first, then the view is sent to SplashActivity with the
                // server's message, role and user id.
                preferences.clearData();
                runOnView(view -> view.openActivityWithError(SplashActivity.class, message, role, user));
            }
        }, SessionsModel.class);
    }

    public final void openProfile() {
        // ProfileNavigation and LastUsersNavigation hold no state, so one shared instance of each
        // is reused.
        runIfStarted(ProfileNavigation.INSTANCE);
    }

    public final void openLastUsers() {
        runIfStarted(LastUsersNavigation.INSTANCE);
    }

    public final void toggleRemind(int position, boolean notify) {
        // Four cases: notify with a reminded session sends the unreminder request; notify alone,
        // or reminded alone, does nothing; neither reads the stored flag for the session id,
        // running RemindCallback when it is unset and SessionSelectCallback when it is set.
        if (notify || sessionsModel.getData().get(position).isRemind()) {
            if (notify && sessionsModel.getData().get(position).isRemind()) {
                // The view action runs before the request goes out; UnreminderCallback sets the
                // switch back to checked if the server declines or the call fails.
                runIfStarted(new DeselectSessionCallback(position));
                requestManager.call("app_auth_unreminder_session", new SessionUuidModel(sessionsModel.getData().get(position).getUuid()), new UnreminderCallback(this, position), SuccessModel.class);
            }
        } else if (!preferences.getSessionRemind(String.valueOf(sessionsModel.getData().get(position).getId()))) {
            runIfStarted(new RemindCallback(position));
        } else {
            runIfStarted(new SessionSelectCallback(this, position));
        }
    }

    public final void updateReminderState(int position) {
        // Stays 0 when startAt fails to parse, which sends the flow into the under-one-minute
        // branch below.
        long timeLeft = 0L;
        if (sessionsModel.getData().get(position).isRemind()) {
            // Drops any pending tick so one from an earlier call does not fire on top of the new
            // state.
            cancelTimer();
            try {
                Date startTime = dateFormat.parse(sessionsModel.getData().get(position).getStartAt());
                Date now = new Date();
                timeLeft = startTime.getTime() - now.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Example: 3 h left (10,800,000 ms) shows please wait; 90 min (5,400,000 ms) shows the
            // join-soon layout; 30 s, or a start already past, records the position and runs
            // PickDatesCallback. Both waiting branches schedule one list refresh 2 s later.
            if (timeLeft > TimeUnit.HOURS.toMillis(2)) {
                runIfStarted(SessionsView::showPleaseWait);
                scheduleTimerTick();
            } else if (timeLeft < TimeUnit.MINUTES.toMillis(1)) {
                selectedPosition = position;
                runIfStarted(new PickDatesCallback(this));
            } else if (timeLeft < TimeUnit.HOURS.toMillis(2)) {
                runIfStarted(SessionsView::showJoinSoonLayout);
                scheduleTimerTick();
            }
        }
    }

    @Override
    public final void onFinished() {
        // Re-shows the list from sessionsModel when the Countdown reports it has finished.
        runIfStarted(new ShowSessionsListAction(this));
    }

    @Override
    public final void onTimeChanged(String time) {
        // Each countdown text reaches the view as an info message through ShowMessageAction.
        runIfStarted(new ShowMessageAction(time));
    }

    @Override
    public final void onRetry() {
        runIfStarted(SessionsView::showWaitLayout);
    }

    /**
     * Finds the earliest reminded start time. Under 2 h ahead starts a countdown, later shows
     * whole hours, at or past the start shows started, and none shows the pick-session layout.
     * Entries whose startAt does not parse are skipped.
     */
    public final void updateNextSessionTimer() {
        // The early return comes before cancelTimer, so a pending tick survives a missing or empty
        // list.
        if (sessionsModel == null || sessionsModel.getData().size() == 0) {
            runIfStarted(SessionsView::showPickSession);
            return;
        }

        cancelTimer();

        Date now = new Date();
        Date closest = null;
        // Only reminded sessions count; each parsed start earlier than the best so far replaces
        // it, since Date.compareTo returns -1 for an earlier date.
        for (SessionModel model : sessionsModel.getData()) {
            if (model.isRemind()) {
                try {
                    Date startTime = dateFormat.parse(model.getStartAt());
                    if (closest == null || startTime.compareTo(closest) == -1) {
                        closest = startTime;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Branch order: after now and under 2 h starts the countdown; after now but further off
        // shows whole hours; not after now shows started; otherwise no reminded session parsed.
        if (closest != null && closest.compareTo(now) == 1 && closest.getTime() - new Date().getTime() < TimeUnit.HOURS.toMillis(2)) {
            if (closest == null) {
                countdown.view.onRetry();
            } else {
                // Any running CountdownTimer is cancelled so the new one does not run alongside an
                // older one.
                if (countdown.timer != null) {
                    countdown.timer.cancel();
                    countdown.timer = null;
                }
                // Measured again from System.currentTimeMillis and shown once before the new timer
                // starts.
                long timeLeft = closest.getTime() - System.currentTimeMillis();
                countdown.view.onTimeChanged(Countdown.formatHms(timeLeft));
                countdown.timer = new CountdownTimer(countdown, timeLeft).start();
            }
            runIfStarted(SessionsView::showJoinSoonTimer);
        } else if (closest != null && closest.compareTo(now) == 1) {
            // Integer division drops the remainder: 5 h 59 min is 21,540,000 ms, and dividing by
            // 3,600,000 gives 5.
            long hoursLeft = (closest.getTime() - new Date().getTime()) / TimeUnit.HOURS.toMillis(1);
            runIfStarted(new ShowHoursLeftAction(hoursLeft));
        } else if (closest != null && closest.compareTo(now) != 1) {
            runIfStarted(SessionsView::showSessionStarted);
        } else {
            runIfStarted(SessionsView::showPickSession);
        }
    }

    public final void showReminderSwitch(int position) {
        runIfStarted(new ShowReminderStateAction(this, position));
    }

    public final void onPermissionDenied() {
        runIfStarted(SessionsView::showPermissionError);
    }

    public final void checkSessionStarting() {
        // Walks in list order, not start order, and stops at the first reminded session under one
        // minute away, including one already started; entries that fail to parse are skipped.
        for (int i = 0; i < sessionsModel.getData().size(); i++) {
            SessionModel session = sessionsModel.getData().get(i);
            if (session.isRemind()) {
                try {
                    Date startTime = dateFormat.parse(session.getStartAt());
                    if ((startTime.getTime() - new Date().getTime()) < TimeUnit.MINUTES.toMillis(1)) {
                        selectedPosition = i;
                        runIfStarted(new CheckPermissionDatesCallback(this));
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void sendReminder(int position) {
        // Called from ShowReminderStateAction after the switch is set checked; a declined or
        // failed request sets it back to unchecked.
        requestManager.call("app_auth_reminder_session", new SessionUuidModel(sessionsModel.getData().get(position).getUuid()), new ResponseAuthCallback() {
            @Override
            public final void success(Object out) {
                SuccessModel success = (SuccessModel) out;
                if (success.isSuccess()) {
                    // Drops any pending tick before the model changes and the list callback runs.
                    cancelTimer();
                    sessionsModel.getData().get(position).setRemind(true);
                    // The key is the session id as a string. toggleRemind reads the same key.
                    preferences.setSessionRemind(String.valueOf(sessionsModel.getData().get(position).getId()), true);
                    runIfStarted(new SessionsListCallback(SessionsPresenter.this));
                } else {
                    runIfStarted(view -> view.setSwitchChecked(position, false));
                }
            }

            @Override
            public final void failure(com.norvimex.models.responses.Error error) {
                runIfStarted(view -> {
                    view.setSwitchChecked(position, false);
                    view.showErrorMessage(error.getMessage());
                });
            }

            @Override
            public final void authorizationFailed(String message, String role, int user) {
                preferences.clearData();
                runOnView(view -> view.openActivityWithError(SplashActivity.class, message, role, user));
            }
        }, SuccessModel.class);
    }

    public final void onPermissionsResult(int requestCode, List<String> grantResults) {
        // 1002: the camera and microphone permission request
        if (requestCode == 1002 && grantResults.size() == Permissions.permissions.length) {
            runIfStarted(new OpenDatesCallback(this));
        } else {
            runIfStarted(SessionsView::showPermissionError);
        }
    }

    /**
     * Replaces any earlier Timer; schedule with a single delay fires SessionTimerTask once, 2000
     * ms later, on the Timer's own thread.
     */
    private void scheduleTimerTick() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new SessionTimerTask(this), 2000);
    }

    /**
     * Timer.cancel discards its pending task; nulling the field lets later calls see that none is
     * pending.
     */
    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
