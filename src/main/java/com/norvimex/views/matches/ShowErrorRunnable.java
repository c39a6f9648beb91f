/*
 * Shows the message in an info dialog and stops the pull-to-refresh spinner, so a failed reload
 * does not leave it spinning.
 */
package com.norvimex.views.matches;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowErrorRunnable implements Runnable {
    private final MatchesActivity activity;
    private final String message;

    @Override
    public final void run() {
        DialogInfo dialog = new DialogInfo();
        dialog.message = message;
        dialog.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
        activity.swipeRefresh.setRefreshing(false);
    }

    ShowErrorRunnable(MatchesActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
