package com.norvimex.views.dates.session;

/**
 * Carries one formatted time to the view's setTimerText.
 */
final class TimerTextUpdate implements com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<SessionView> {
    private final String text;

    @Override
    public final void run(SessionView view) {
        view.setTimerText(text);
    }

    TimerTextUpdate(String text) {
        this.text = text;
    }
}
