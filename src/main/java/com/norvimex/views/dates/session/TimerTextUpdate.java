/*
 * View action that SessionPresenter.onTimeChanged creates on each countdown tick. It passes one
 * formatted time string to setTimerText.
 */
package com.norvimex.views.dates.session;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class TimerTextUpdate implements ViewAction<SessionView> {
    private final String text;

    @Override
    public final void run(SessionView view) {
        view.setTimerText(text);
    }

    TimerTextUpdate(String text) {
        this.text = text;
    }
}
