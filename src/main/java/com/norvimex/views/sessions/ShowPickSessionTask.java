/*
 * Switches the activity to pickSessionLayout with pickSession as its one listed view.
 */
package com.norvimex.views.sessions;

final class ShowPickSessionTask implements Runnable {
    private final SessionsActivity activity;

    ShowPickSessionTask(SessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.switchLayout(activity.pickSessionLayout, activity.pickSession);
    }
}
