/*
 * Carries the hours value that updateNextSessionTimer computes by integer division, so 5 h 59 min
 * arrives as 5.
 */
package com.norvimex.views.sessions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

/**
 * Passes whole hours left to showCountdown.
 */
final class ShowHoursLeftAction implements ViewAction {
    private final long hoursLeft;

    ShowHoursLeftAction(long hoursLeft) {
        this.hoursLeft = hoursLeft;
    }

    @Override
    public final void run(Object view) {
        ((SessionsView) view).showCountdown(hoursLeft);
    }
}
