package com.norvimex.views.matches;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowErrorRunnable implements Runnable {
    private final MatchesActivity activity;
    private final String message;

    @Override
    public final void run() {
        MatchesActivity act = this.activity;
        String text = this.message;
        DialogInfo dialog = new DialogInfo();
        dialog.message = text;
        dialog.show(act.getSupportFragmentManager(), DialogInfo.TAG);
        // A failed load never reaches showMatches, so the refresh spinner is stopped here instead.
        act.swipeRefresh.setRefreshing(false);
    }

    ShowErrorRunnable(MatchesActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
