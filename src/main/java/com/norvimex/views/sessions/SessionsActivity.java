/*
 * Session list screen: a pull-to-refresh RecyclerView of sessions, a custom action bar with
 * profile and singles navigation, and three status panels (pick session, please wait, timer). The
 * presenter reloads the sessions on every resume and on every swipe. Results and status changes
 * come back through the SessionsView methods, and most of them post a task with runOnUiThread, so
 * they can be called from any thread. List taps and switch toggles go to the presenter. Permission
 * requests return through EasyPermissions to the presenter's onPermissionsResult or
 * onPermissionDenied. switchLayout cross-fades between the status panels.
 */
package com.norvimex.views.sessions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvimex.models.responses.SessionModel;
import com.norvimex.utils.Countdown;
import com.norvimex.utils.DialogListener;
import com.norvimex.utils.RegistrationBroadcastActivity;
import com.norvimex.utils.SelectionListener;
import com.norvimex.utils.ToggleListener;
import com.norvimex.views.dialogs.DialogConfirm;
import com.norvimex.views.sessions.adapters.SessionsAdapter;

import java.util.ArrayList;
import java.util.List;

import love.weezee.R;

import pub.devrel.easypermissions.EasyPermissions;

public class SessionsActivity extends RegistrationBroadcastActivity implements SwipeRefreshLayout.OnRefreshListener, ToggleListener, SelectionListener, SessionsView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.pickSessionLayout)
    RelativeLayout pickSessionLayout;

    @BindView(R.id.pickSession)
    TextView pickSession;

    @BindView(R.id.waitLayout)
    RelativeLayout waitLayout;

    @BindView(R.id.yourSession)
    TextView yourSession;

    @BindView(R.id.pleaseWait)
    TextView pleaseWait;

    @BindView(R.id.timerLayout)
    RelativeLayout timerLayout;

    @BindView(R.id.timer)
    TextView timer;

    @BindView(R.id.joinSoon)
    TextView joinSoon;

    @BindView(R.id.joinSession)
    TextView joinSession;

    @BindView(R.id.sessionList)
    RecyclerView sessionList;

    /**
     * Created in onCreate with an empty list. UpdateSessionsRunnable later replaces its sessions
     * and notifies it.
     */
    SessionsAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    public SessionsPresenter createPresenter() {
        return new SessionsPresenter(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sessions);

        // Needs a theme that supplies an action bar; without one getSupportActionBar returns null
        // and these calls throw.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.action_bar_logo);

        // The custom view's parent is the Toolbar. Zeroing its content insets lets the logo layout
        // reach both edges.
        Toolbar parent = (Toolbar) getSupportActionBar().getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.leftText)).setText(getResources().getString(R.string.profile));
        ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.rightText)).setText(getResources().getString(R.string.singles));
        getSupportActionBar().getCustomView().findViewById(R.id.rightArrow).setVisibility(View.VISIBLE);
        getSupportActionBar().getCustomView().findViewById(R.id.leftArrow).setVisibility(View.VISIBLE);

        // Bound after the action bar setup, because the binding also looks up leftContainer and
        // rightContainer, which must be findable from the activity's window.
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        sessionList.setLayoutManager(layoutManager);

        // Both listener arguments are this activity, since it implements SelectionListener and
        // ToggleListener and forwards their events to the presenter.
        adapter = new SessionsAdapter(new ArrayList<>(), this, this);
        sessionList.setAdapter(adapter);

        // Swipes call onRefresh, which reloads the sessions.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.buttonPink);

    }

    @Override
    protected void onResume() {
        // Loading on every resume also refreshes the list after returning from DatesActivity or
        // from the settings page opened by openAppSettings.
        super.onResume();
        ((SessionsPresenter) getPresenter()).loadSessions();
    }

    @Override
    public void openActivityWithAnimation(Class activityClass, int open, int close) {
        Intent intent = new Intent(SessionsActivity.this, activityClass);
        startActivity(intent);
        overridePendingTransition(open, close);
    }

    @Override
    public void showSessions(List<SessionModel> sessions) {
        // Posted so that callers on other threads can safely touch the adapter and the refresh
        // spinner.
        runOnUiThread(new UpdateSessionsRunnable(this, sessions));
    }

    @Override
    public void showErrorMessage(String message) {
        runOnUiThread(new ShowInfoDialogTask(this, message));
    }

    @Override
    public void openActivityWithError(Class activityClass, String error, String message, int userId) {
        runOnUiThread(new StartActivityWithErrorTask(this, activityClass, error, message, userId));
    }

    @Override
    public void setSwitchChecked(int position, boolean checked) {
        runOnUiThread(new SetSwitchCheckedTask(this, position, checked));
    }

    @Override
    public boolean isJoinable() {
        // Joinable means the app's notifications are enabled. SessionSelectCallback shows the
        // join-soon notice when they are not.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    @Override
    public void showJoinSoon() {
        runOnUiThread(new ShowNotificationsDialogTask(this));
    }

    @Override
    public boolean hasPermissions(String[] permissions) {
        return EasyPermissions.hasPermissions(this, permissions);
    }

    @Override
    public void requestPermissions(String[] permissions) {
        // This code comes back through onPermissionsGranted(...) to onPermissionsResult.
        int PERMISSION_REQUEST_CODE = 1002;
        // EasyPermissions shows the rationale string before asking again when the system says a
        // rationale is due.
        EasyPermissions.requestPermissions(this, getString(R.string.camera_and_microphone_permission), PERMISSION_REQUEST_CODE, permissions);
    }

    @Override
    public void showPermissionError() {
        runOnUiThread(new ShowPermissionDeniedTask(this));
    }

    @Override
    protected void onDestroy() {
        // The countdown timer is cancelled before super.onDestroy so it stops with the screen. The
        // timer can be null, so it is checked first.
        Countdown countdown = ((SessionsPresenter) getPresenter()).countdown;
        if (countdown.timer != null) {
            countdown.timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showWaitLayout() {
        // Delegates to showPickSession, so the pick-session panel is the one shown. waitLayout is
        // reached through showPleaseWait.
        showPickSession();
    }

    @Override
    public void showInfoMessage(String message) {
        // The message goes to SetTimerTextTask rather than to a dialog.
        runOnUiThread(new SetTimerTextTask(this, message));
    }

    @Override
    public void openActivityWithExtra(Class activityClass, String uuid) {
        Intent intent = new Intent(this, activityClass);
        // The "uuid" key must match the key the started activity reads.
        intent.putExtra("uuid", uuid);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void showRemindDialog(int position) {
        // Shown without runOnUiThread, unlike most view methods here, so the caller must already
        // be on the UI thread for the fragment transaction.
        DialogConfirm dialog = new DialogConfirm();
        dialog.message = getString(R.string.dailog_remind_message);

        // onConfirm asks the presenter to show the reminder
        // switch for position. Both paths dismiss the dialog.
        dialog.listener = new DialogListener() {
            @Override
            public void onConfirm(Dialog d) {
                ((SessionsPresenter) getPresenter()).showReminderSwitch(position);
                d.dismiss();
            }

            @Override
            public void onCancel(Dialog d) {
                d.dismiss();
            }
        };

        dialog.show(getSupportFragmentManager(), DialogConfirm.TAG);
    }

    @Override
    public void showPleaseWait() {
        runOnUiThread(new ShowWaitLayoutTask(this));
    }

    @Override
    public void showJoinSoonLayout() {
        runOnUiThread(new ShowJoinSoonLayoutTask(this));
    }

    @Override
    public void showPickSession() {
        runOnUiThread(new ShowPickSessionTask(this));
    }

    @Override
    public void showJoinSoonTimer() {
        runOnUiThread(new ShowTimerTask(this));
    }

    @Override
    public void showCountdown(long hoursLeft) {
        runOnUiThread(new ShowSessionStartTask(this, hoursLeft));
    }

    @Override
    public void showSessionStarted() {
        runOnUiThread(new ShowJoinSessionLayoutsTask(this));
    }

    /**
     * If layout is already visible, fades shown in against the first visible view in hidden, and
     * does nothing when shown is also visible. Otherwise shown becomes fully visible at once and
     * every hidden view goes GONE. Then layout fades in over the first visible of
     * pickSessionLayout, waitLayout or timerLayout. If shown is one of those three, it may be the
     * one faded out.
     */
    final void switchLayout(View layout, View shown, View... hidden) {

        // Case one: the container is already on screen, so only the inner panels swap.
        if (layout.getVisibility() == View.VISIBLE) {
            // A shown view that is VISIBLE or INVISIBLE is left as it is; only GONE starts a swap.
            if (shown.getVisibility() == View.GONE) {
                View visibleView = null;

                for (View view : hidden) {
                    if (view.getVisibility() == View.VISIBLE) {
                        visibleView = view;
                        break;
                    }
                }

                // If no hidden view is visible, visibleView stays null and only shown fades in.
                animateViewSwap(shown, visibleView);
            }
        } else {
            // Case two: the container itself appears, so its inner views are set at once and only
            // the container fades.
            shown.setVisibility(View.VISIBLE);
            shown.setAlpha(1f);

            for (View view : hidden) {
                view.setVisibility(View.GONE);
            }

            View visibleView = null;

            // Checked in this fixed order, so only the first visible panel fades out. For example,
            // with layout hidden and pickSessionLayout visible, pickSessionLayout fades to GONE
            // over 250 ms while layout fades from 0 to 1.
            if (pickSessionLayout.getVisibility() == View.VISIBLE) {
                visibleView = pickSessionLayout;
            } else if (waitLayout.getVisibility() == View.VISIBLE) {
                visibleView = waitLayout;
            } else if (timerLayout.getVisibility() == View.VISIBLE) {
                visibleView = timerLayout;
            }

            animateViewSwap(layout, visibleView);
        }
    }

    /**
     * A 250 ms cross-fade. The outgoing view becomes GONE only when its fade ends, so it keeps its
     * space while fading.
     */
    private void animateViewSwap(View show, View hide) {
        if (hide != null) {
            hide.animate().setDuration(250).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hide.setVisibility(View.GONE);
                }
            });
        }

        // Alpha is zeroed before the view becomes visible, so it can't show at full opacity for a
        // frame before the fade starts.
        show.setAlpha(0f);
        show.setVisibility(View.VISIBLE);
        show.animate().setDuration(250).alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                show.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick
    public void leftNavigationButton(View v) {
        ((SessionsPresenter) getPresenter()).openProfile();
    }

    @OnClick
    public void rightNavigationButton(View v) {
        ((SessionsPresenter) getPresenter()).openLastUsers();
    }

    final void openAppSettings() {
        // Opens this app's system details page, where the user can grant permissions denied
        // earlier. NEW_TASK starts it outside this activity's task.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package URI picks which app's details page opens.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(int position) {
        ((SessionsPresenter) getPresenter()).updateReminderState(position);
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        ((SessionsPresenter) getPresenter()).toggleRemind(position, checked);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions makes it call onPermissionsGranted or onPermissionsDenied
        // on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((SessionsPresenter) getPresenter()).onPermissionsResult(requestCode, perms);
    }

    /**
     * A denied permission is reported to the presenter.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((SessionsPresenter) getPresenter()).onPermissionDenied();
    }

    @OnClick
    public void joinToSession() {
        ((SessionsPresenter) getPresenter()).checkSessionStarting();
    }

    @Override
    public void onRefresh() {
        ((SessionsPresenter) getPresenter()).loadSessions();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, using the same fade transition as the other exits.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
