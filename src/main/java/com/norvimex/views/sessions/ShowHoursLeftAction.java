package com.norvimex.views.sessions;

import com.a.a.a.b_2.a_2;

/**
 * Passes whole hours left into showCountdown's startTime parameter.
 */
final class ShowHoursLeftAction implements a_2 {
    private final long hoursLeft;

    ShowHoursLeftAction(long hoursLeft) {
        this.hoursLeft = hoursLeft;
    }

    @Override
    public final void a(Object view) {
        ((SessionsView) view).showCountdown(hoursLeft);
    }
}
