/*
 * The Mosby MVP view for the dating screen. DatesPresenter drives it through the DatesView
 * methods, and most of those post a package-private Runnable helper through runOnUiThread, so the
 * presenter can call them from any thread. The helpers read and write this class's package-private
 * fields, chiefly sessionFragment, rightText, barTitle and logo. Shared state lives on the
 * presenter (sessionUuid, state, dates, blockedUser, blockInProgress, requestManager), and this
 * class changes it directly. onResume joins the session through requestManager, onPause tears the
 * screen down, and the bar buttons and dialogs feed blocking, reporting and exit choices back to
 * the presenter.
 */
package com.norvimex.views.dates;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.models.date.Date;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.payloads.SessionUuidModel;
import com.norvimex.models.payloads.StartOrCancelBlocking;
import com.norvimex.models.responses.JoinSessionResponse;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.models.responses.SuccessModel;
import com.norvimex.utils.BannedUserChecker;
import com.norvimex.utils.ConfirmListener;
import com.norvimex.utils.DialogListener;
import com.norvimex.utils.RegistrationBroadcastActivity;
import com.norvimex.views.dates.block.BlockConfirmDialog;
import com.norvimex.views.dates.session.SessionFragment;
import com.norvimex.views.dialogs.DialogConfirm;
import com.norvimex.views.dialogs.LoaderDialog;
import com.norvimex.views.dialogs.ReportDialog;

import java.util.List;

import love.weezee.R;

/**
 * Screen for a dating session. It shows queue, avatars and session views and handles blocking and
 * reporting the other user. The presenter is always reached as (DatesPresenter) getPresenter().
 */
public class DatesActivity extends RegistrationBroadcastActivity implements DialogListener, DatesView {

    /**
     * ButterKnife fills these in onCreate through DatesActivity_ViewBinding and clears them on
     * unbind. The runnables change their visibility, image and alpha.
     */
    @BindView(R.id.leftArrow) ImageView leftArrow;
    @BindView(R.id.rightImage) ImageView rightImage;
    @BindView(R.id.logo) ImageView logo;
    @BindView(R.id.barTitle) TextView barTitle;
    @BindView(R.id.rightText) TextView rightText;
    @BindView(R.id.frameLayout) FrameLayout frameLayout;

    LoaderDialog dialog;
    /**
     * ShowAvatarsRunnable sets this back to null. The blur, resume and timer-wait runnables check
     * it for null first, while setPublisherView, setSubscriberView and removeSubscriberViews use
     * it directly.
     */
    SessionFragment sessionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dates);
        // The action bar shows R.layout.action_bar_date as a custom view in place of a title.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.action_bar_date);

        ((Toolbar) getSupportActionBar().getCustomView().getParent()).setContentInsetsAbsolute(0, 0);

        // leftText is not a bound field, so its label is set only here.
        TextView leftText = getSupportActionBar().getCustomView().findViewById(R.id.leftText);
        leftText.setText(getResources().getString(R.string.exit));

        getSupportActionBar().getCustomView().findViewById(R.id.leftArrow).setVisibility(View.VISIBLE);

        // Binding has to come after the custom view is installed. ButterKnife searches the
        // window's views, and the bound leftArrow lives in that custom view; a required id it
        // cannot find makes it throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        final DatesPresenter presenter = (DatesPresenter) getPresenter();
        // The intent is read on every resume. While it carries "uuid", each resume resets
        // sessionUuid to that value and shows the queue state again.
        if (intent != null && intent.hasExtra("uuid")) {
            presenter.sessionUuid = intent.getStringExtra("uuid");
            presenter.showQueueState();
        }
        // The join request goes out on every resume, using whatever sessionUuid the presenter
        // holds at that point. JoinSessionCallback handles the JoinSessionResponse.
        presenter.requestManager.call("app_auth_join_to_session", new SessionUuidModel(presenter.sessionUuid),
                new JoinSessionCallback(presenter), JoinSessionResponse.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // closeSession disconnects each date's session and finishes the activity, so leaving the
        // foreground ends this screen. Only after that is the presenter told to leave the session.
        closeSession();
        ((DatesPresenter) getPresenter()).leaveSession();
    }

    /**
     * Instead of opening registration, this only marks the presenter as leaving.
     */
    @Override
    protected final void openRegistration(Context context) {
        ((DatesPresenter) getPresenter()).leaving = true;
    }

    /**
     * This is reached through the debounced click listener that DatesActivity_ViewBinding sets on
     * leftContainer.
     */
    @OnClick(R.id.leftContainer)
    public void leftNavigationButton(View v) {
        ((DatesPresenter) getPresenter()).showWaiting();
    }

    @OnClick(R.id.rightContainer)
    public void rightNavigationButton(View v) {
        DatesPresenter presenter = (DatesPresenter) getPresenter();
        // presenter.state picks the action: 0 shows the queue state, 1 shows the avatars state, 2
        // starts a block, and any other value does nothing.
        switch (presenter.state) {
            case 0:
                presenter.showQueueState();
                break;
            case 1:
                presenter.showAvatarsState();
                break;
            case 2:
                // Starts blocking the other user of the current date
                if (!presenter.blockInProgress) {
                    // The date at the head of dates is used. When there is none, no block is
                    // started.
                    Date date = presenter.dates.peek();
                    if (date != null) {
                        // blockedUser is kept on the presenter so that cancelBlock can later send
                        // a cancel for the same user, date and session.
                        presenter.blockedUser = new BlockUserModel("block", date.getDetectedDate().getOtherUserId(),
                                date.getDetectedDate().getDateUuid(), presenter.sessionUuid);
                        // startBlocking runs before the start request is sent, and it does not
                        // wait for the SuccessModel reply.
                        presenter.startBlocking(false);
                        presenter.requestManager.call("app_auth_user_block_start",
                                new StartOrCancelBlocking(presenter.blockedUser),
                                new SplashRedirectCallback(presenter), SuccessModel.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * runOnUiThread runs the helper at once when already on the UI thread and posts it otherwise.
     * The same holds for every other method here that wraps a Runnable.
     */
    @Override
    public final void showInfo(String message) {
        runOnUiThread(new ShowInfoRunnable(this, message));
    }

    @Override
    public final void startErrorActivity(Class targetClass, String error, String errorMessage, int userId) {
        runOnUiThread(new StartErrorActivityRunnable(this, targetClass, error, errorMessage, userId));
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It opens the exit confirmation, whose listener is this
        // activity.
        showExitConfirm();
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        // After dismissing the dialog, the presenter loads new matches. The activity does not
        // finish itself here.
        dialog.dismiss();
        ((DatesPresenter) getPresenter()).loadNewMatches();
    }

    @Override
    public final void onCancel(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final MvpPresenter createPresenter() {
        // The Mosby base class calls this. The presenter gets the application, not the activity.
        return new DatesPresenter(getApplication());
    }

    @Override
    public final void closeSession() {
        // Once finish() has run, isFinishing is true, so a repeated call skips the whole body.
        if (!isFinishing()) {
            for (Date date : ((DatesPresenter) getPresenter()).dates) {
                if (date.getSession() != null) {
                    // Dates without a session are skipped. Each session is paused before it is
                    // disconnected.
                    date.getSession().onPause();
                    date.getSession().disconnect();
                }
            }
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public final void showExitConfirm() {
        // Each call creates a new dialog under DialogConfirm.TAG, and confirming it lands in
        // onConfirm.
        final DialogConfirm dialogExit = new DialogConfirm();
        dialogExit.message = getString(R.string.exit_message);
        dialogExit.listener = this;
        dialogExit.show(getSupportFragmentManager(), DialogConfirm.TAG);
    }

    @Override
    public final void showAvatars(String sessionUuid) {
        runOnUiThread(new ShowAvatarsRunnable(this, sessionUuid));
    }

    @Override
    public final void showUserInfo(String title, String dateUuid, int iLikeOtherUser,
                                   int otherUserId, String endTime, boolean blockInProgress) {
        runOnUiThread(new ShowSessionTask(this, title, blockInProgress,
                dateUuid, iLikeOtherUser, otherUserId, endTime));
    }

    @Override
    public final void resetSessionView() {
        runOnUiThread(new ShowWaitingTask(this));
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public void setPublisherView(View view) {
        // Unlike the posting methods, this method and the next two touch sessionFragment on the
        // calling thread and expect it to be non-null.
        sessionFragment.addPublisherView(view);
    }

    @Override
    public void setSubscriberView(View view) {
        sessionFragment.subscriberContainer.addView(view);
    }

    @Override
    public final void removeSubscriberViews() {
        sessionFragment.subscriberContainer.removeAllViews();
    }

    @Override
    public final void showRegistration() {
        runOnUiThread(new OpenRegistrationTask(this));
    }

    // Only Wi-Fi and the faster mobile network types count as usable
    @Override
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getActiveNetworkInfo yields null, and the method returns false
        // just as it does for a network that is not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            int type = info.getType();
            int subType = info.getSubtype();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Examples: mobile on LTE or HSPAP returns true, mobile on EDGE or GPRS returns
                // false, an unlisted subtype falls to default and returns false, and a type that
                // is neither Wi-Fi nor mobile returns false.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return true;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return false;
                    default:
                        return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final String getPoorInternetMessage() {
        return getString(R.string.poor_internet);
    }

    @Override
    public final void showReportDialog(String username, final BlockUserModel model) {
        ReportDialog dialog = new ReportDialog();
        dialog.username = username;
        // The positive choice blocks with report set to false; the negative choice goes through
        // confirmBlock instead.
        dialog.listener = new ConfirmListener() {
            @Override
            public void onPositive() {
                blockUser(model, false);
            }

            @Override
            public void onNegative() {
                confirmBlock(model);
            }
        };
        dialog.show(getSupportFragmentManager(), ReportDialog.TAG);
    }

    /**
     * Forwards the report dialog's negative choice to the presenter.
     */
    public final void confirmBlock(BlockUserModel model) {
        ((DatesPresenter) presenter).confirmBlock(model);
    }

    /**
     * report is passed through unchanged. The report dialog's positive choice calls this with
     * false.
     */
    public final void blockUser(BlockUserModel model, boolean report) {
        ((DatesPresenter) presenter).blockUser(model, report);
    }

    @Override
    public final void reportUser(final int myUserId, final BlockUserModel model) {
        // The check runs on the UI thread with this activity, the given user id and the block
        // model.
        runOnUiThread(() -> BannedUserChecker.check(this, myUserId, model));
    }

    public final void cancelBlock() {
        DatesPresenter presenter = (DatesPresenter) getPresenter();
        // A cancel is sent only if a block was started. stopBlocking runs at once, without
        // waiting for the server reply.
        if (presenter.blockedUser != null) {
            // The cancel payload wraps the same blockedUser that rightNavigationButton built when
            // the block started.
            presenter.requestManager.call("app_auth_user_block_cancel", new StartOrCancelBlocking(presenter.blockedUser),
                    new SplashRedirectAltCallback(presenter), SuccessModel.class);
            presenter.stopBlocking();
        }
    }

    @Override
    public final void showWaitingScreen() {
        // ShowAvatarsRunnable calls hideWaitingScreen from the UI thread, so its DismissDialogTask
        // runs at once inside that runnable.
        runOnUiThread(new ShowDialogTask(this));
    }

    @Override
    public final void hideWaitingScreen() {
        runOnUiThread(new DismissDialogTask(this));
    }

    @Override
    public final void showBlockSuccess(String userName) {
        runOnUiThread(new ShowBlockSuccessRunnable(this, userName));
    }

    @Override
    public final void showBlockDialog(String userName) {
        runOnUiThread(new ShowBlockDialogRunnable(this, userName));
    }

    @Override
    public final void showConfirmBlock(BlockUserModel model) {
        runOnUiThread(new ShowConfirmBlockRunnable(this, model));
    }

    @Override
    public final void setBlurBitmap(Bitmap bitmap) {
        // Pairs with unblockSubscriber: this dims rightText to 0.5 and blurs the session view, and
        // ResumeSessionRunnable restores both.
        runOnUiThread(new SetBlurBitmapRunnable(this, bitmap));
    }

    @Override
    public void unblockSubscriber(View view) {
        runOnUiThread(new ResumeSessionRunnable(this, view));
    }

    @Override
    public final void showTimerWaitLayout() {
        runOnUiThread(new ShowTimerWaitRunnable(this));
    }

    @Override
    public final void startMatchesActivity(Class targetClass, List<MatchModelResponse> matches) {
        runOnUiThread(new StartMatchesRunnable(this, targetClass, matches));
    }

    @Override
    public final void dismissDialogs() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Only visible BlockConfirmDialog and ReportDialog instances are dismissed. Other
            // dialogs stay open, such as the info dialog and a plain DialogConfirm like the exit
            // confirmation.
            if ((f instanceof BlockConfirmDialog || f instanceof ReportDialog) && f.isVisible()) {
                ((DialogFragment) f).dismiss();
            }
        }
    }

    final void showFragment(Fragment fragment) {
        // getFragments counts every fragment the manager holds, shown dialog fragments included,
        // not only the one in frameLayout.
        FragmentManager fm = getSupportFragmentManager();
        // The first fragment goes into frameLayout; later ones replace the one shown there.
        if (fm.getFragments().size() == 0) {
            fm.beginTransaction().add(R.id.frameLayout, fragment).commit();
        } else {
            fm.beginTransaction().replace(R.id.frameLayout, fragment).commit();
        }
    }
}
