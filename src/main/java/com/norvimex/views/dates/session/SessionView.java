/*
 * Callbacks SessionPresenter uses to update the like image, the timer text and info messages, and
 * to open the splash screen.
 */
package com.norvimex.views.dates.session;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SessionView extends MvpView {

    void showUnlikeButton();

    void showLikeButton();

    void resetTimerText();

    void openAuthActivity(Class activity, String code, String message, int userId);

    void showInfo(String text);

    void setTimerText(String text);
}
