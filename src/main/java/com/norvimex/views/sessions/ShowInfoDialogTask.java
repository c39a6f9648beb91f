/*
 * Shows a DialogInfo with the given message through the activity's support fragment manager under
 * DialogInfo.TAG, then turns off the swipe-refresh indicator.
 */
package com.norvimex.views.sessions;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoDialogTask implements Runnable {
    private final SessionsActivity activity;
    private final String message;

    ShowInfoDialogTask(SessionsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        DialogInfo info = new DialogInfo();
        info.message = message;
        info.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
        activity.swipeRefresh.setRefreshing(false);
    }
}
