/*
 * Hands the given list to the adapter as its matches, redraws every row and stops the
 * pull-to-refresh spinner. Afterwards the adapter holds the same list object as the presenter.
 */
package com.norvimex.views.matches;

import java.util.List;

final class UpdateMatchesRunnable implements Runnable {
    private final MatchesActivity activity;
    private final List matchList;

    @Override
    public final void run() {
        activity.matchesAdapter.matches = matchList;
        activity.matchesAdapter.notifyDataSetChanged();
        activity.swipeRefresh.setRefreshing(false);
    }

    UpdateMatchesRunnable(MatchesActivity activity, List matchList) {
        this.activity = activity;
        this.matchList = matchList;
    }
}
