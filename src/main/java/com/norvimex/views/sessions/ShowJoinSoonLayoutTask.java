package com.norvimex.views.sessions;

final class ShowJoinSoonLayoutTask implements Runnable {
    private final SessionsActivity activity;

    ShowJoinSoonLayoutTask(SessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Timer-layout views ordered with joinSoon first. ShowTimerTask and
        // ShowJoinSessionLayoutsTask use the other orders.
        activity.switchLayout(activity.timerLayout, activity.joinSoon, activity.joinSession, activity.timer);
    }
}
