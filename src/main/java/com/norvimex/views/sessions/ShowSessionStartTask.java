package com.norvimex.views.sessions;

import love.weezee.R;

final class ShowSessionStartTask implements Runnable {
    private final SessionsActivity activity;
    private final long hoursLeft;

    ShowSessionStartTask(SessionsActivity activity, long hoursLeft) {
        this.activity = activity;
        this.hoursLeft = hoursLeft;
    }

    @Override
    public final void run() {
        // hoursLeft is formatted into the your_session_start string before the wait layout is
        // switched in.
        activity.yourSession.setText(activity.getString(R.string.your_session_start, hoursLeft));
        // Uses the same views as ShowWaitLayoutTask, but with yourSession first.
        activity.switchLayout(activity.waitLayout, activity.yourSession, activity.pleaseWait);
    }
}
