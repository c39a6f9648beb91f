/*
 * Sets the activity's timer view to the given text when run.
 */
package com.norvimex.views.sessions;

final class SetTimerTextTask implements Runnable {
    private final SessionsActivity activity;
    private final String text;

    SetTimerTextTask(SessionsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        activity.timer.setText(text);
    }
}
