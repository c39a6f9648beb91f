/*
 * The contract DatesPresenter uses to drive the dating screen: dialogs, screen switches, session
 * views, blocking and navigation. DatesActivity implements it and posts most calls to the UI
 * thread, so the presenter may call from background threads. isNetworkAvailable,
 * getPoorInternetMessage and getContext return their values directly.
 */
package com.norvimex.views.dates;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.models.responses.MatchModelResponse;

import java.util.List;

public interface DatesView extends MvpView {
    void showInfo(String info);

    void startErrorActivity(Class targetClass, String error, String errorMessage, int userId);

    void showExitConfirm();

    void showAvatars(String sessionUuid);

    void showUserInfo(String title, String dateUuid, int iLikeOtherUser, int otherUserId, String endTime, boolean blockInProgress);

    void startMatchesActivity(Class targetClass, List<MatchModelResponse> matches);

    void resetSessionView();

    /**
     * DateAddCallback uses this context to build each OpenTok session.
     */
    Context getContext();

    void closeSession();

    void removeSubscriberViews();

    void showRegistration();

    boolean isNetworkAvailable();

    String getPoorInternetMessage();

    void showReportDialog(String username, BlockUserModel model);

    void showWaitingScreen();

    void hideWaitingScreen();

    void showBlockSuccess(String userName);

    void showBlockDialog(String userName);

    void showConfirmBlock(BlockUserModel model);

    void setPublisherView(View mPublisherView);

    void setSubscriberView(View mSubscriberView);

    void setBlurBitmap(Bitmap bitmap);

    /**
     * In DatesActivity this undoes setBlurBitmap and re-adds the given view as the publisher view.
     */
    void unblockSubscriber(View mPublisherView);

    void showTimerWaitLayout();

    void dismissDialogs();

    void reportUser(int myUserId, BlockUserModel model);
}
