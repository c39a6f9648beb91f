package com.norvimex.views.sessions;

import love.weezee.R;

final class ShowSessionStartTask implements Runnable {
    private final SessionsActivity activity;
    private final long startTime;

    ShowSessionStartTask(SessionsActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // startTime is formatted into the your_session_start string before the wait layout is
        // switched in.
        activity.yourSession.setText(activity.getString(R.string.your_session_start, startTime));
        // Uses the same views as ShowWaitLayoutTask, but with yourSession first.
        activity.switchLayout(activity.waitLayout, activity.yourSession, activity.pleaseWait);
    }
}
