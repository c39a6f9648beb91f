/*
 * The screen contract that SessionsPresenter and its view actions call. It covers the layout
 * states (pick session, please wait, join soon, countdown, started), each row's reminder switch,
 * messages and errors, moves to other activities with extras or animations, and runtime permission
 * checks. ShowReminderStateAction reads isJoinable to decide whether to call showJoinSoon.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.norvimex.models.responses.SessionModel;

import java.util.List;

public interface SessionsView extends MvpView {

    void showPickSession();

    void showSessions(List<SessionModel> sessionModels);

    void showJoinSoonTimer();

    void showRemindDialog(int position);

    void showCountdown(long hoursLeft);

    void showSessionStarted();

    void showPleaseWait();

    void setSwitchChecked(int position, boolean isChecked);

    void showErrorMessage(String error);

    void openActivityWithError(Class cls, String error, String message, int userId);

    void openActivityWithExtra(Class cls, String uuid);

    void openActivityWithAnimation(Class cls, int open, int close);

    void requestPermissions(String[] permissions);

    boolean hasPermissions(String[] permissions);

    void showPermissionError();

    void showJoinSoon();

    void showInfoMessage(String message);

    boolean isJoinable();

    void showWaitLayout();

    void showJoinSoonLayout();

}
