/*
 * Switches to waitLayout with pleaseWait listed before yourSession; ShowSessionStartTask lists the
 * same two views in the other order.
 */
package com.norvimex.views.sessions;

final class ShowWaitLayoutTask implements Runnable {
    private final SessionsActivity activity;

    ShowWaitLayoutTask(SessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.switchLayout(activity.waitLayout, activity.pleaseWait, activity.yourSession);
    }
}
