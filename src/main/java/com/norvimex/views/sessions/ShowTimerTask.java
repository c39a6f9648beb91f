/*
 * Runnable that calls the activity's switchLayout with timerLayout and the timer, joinSoon and
 * joinSession views. All four are read from the activity when run executes, not when the task is
 * built.
 */
package com.norvimex.views.sessions;

final class ShowTimerTask implements Runnable {
    private final SessionsActivity activity;

    ShowTimerTask(SessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Uses the same views as the join-session and join-soon tasks. Only their order differs,
        // with timer first here.
        activity.switchLayout(activity.timerLayout, activity.timer, activity.joinSoon, activity.joinSession);
    }
}
