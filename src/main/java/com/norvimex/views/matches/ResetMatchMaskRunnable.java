/*
 * Puts a swiped row back. It finds the row view at the position through the layout manager, sets
 * the dx of its backgroundView MaskedLayout to 0, then rebinds all rows.
 */
package com.norvimex.views.matches;

import com.norvimex.utils.MaskedLayout;

import love.weezee.R;

final class ResetMatchMaskRunnable implements Runnable {
    private final MatchesActivity activity;
    private final int position;

    @Override
    public final void run() {
        ((MaskedLayout) activity.layoutManager.findViewByPosition(position).findViewById(R.id.backgroundView)).setDx(0.0F);
        activity.matchesAdapter.notifyDataSetChanged();
    }

    ResetMatchMaskRunnable(MatchesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
