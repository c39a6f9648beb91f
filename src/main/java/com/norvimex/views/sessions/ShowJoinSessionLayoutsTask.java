package com.norvimex.views.sessions;

final class ShowJoinSessionLayoutsTask implements Runnable {
    private final SessionsActivity activity;

    ShowJoinSessionLayoutsTask(SessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Uses the same timer-layout views as ShowTimerTask, reordered so joinSession comes
        // first.
        activity.switchLayout(activity.timerLayout, activity.joinSession, activity.timer, activity.joinSoon);
    }
}
