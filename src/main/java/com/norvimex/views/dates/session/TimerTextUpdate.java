package com.norvimex.views.dates.session;

/**
 * Carries one formatted time to the view's setTimerText.
 */
final class TimerTextUpdate implements com.a.a.a.b_2.a_2<SessionView> {
    private final String text;

    @Override
    public final void a(SessionView view) {
        String text = this.text;
        view.setTimerText(text);
    }

    TimerTextUpdate(String text) {
        this.text = text;
    }
}
