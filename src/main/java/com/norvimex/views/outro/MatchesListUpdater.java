/*
 * Runnable for the UI thread that sets the outro title using the number of matches, swaps the list
 * in the grid adapter and notifies the adapter. The update has to run on the UI thread because it
 * touches views.
 */
package com.norvimex.views.outro;

import java.util.ArrayList;

import love.weezee.R;

final class MatchesListUpdater implements Runnable {
    @Override
    public final void run() {
        activity.title.setText(activity.getString(R.string.outro_title, matches.size()));
        activity.adapter.matches = matches;
        // Notifying the adapter after the swap is what makes the grid redraw with the new list.
        activity.adapter.notifyDataSetChanged();
    }

    MatchesListUpdater(OutroActivity activity, ArrayList matches) {
        this.activity = activity;
        this.matches = matches;
    }

    private final OutroActivity activity;
    private final ArrayList matches;
}
