/*
 * Posted to the UI thread by AvatarsFragment.showAvatars, it swaps the grid adapter's items for
 * the given list and redraws the grid.
 */
package com.norvimex.views.dates.avatars;

import java.util.List;

final class AdapterRefreshRunnable implements Runnable {

    private final List list;

    private final AvatarsFragment fragment;

    AdapterRefreshRunnable(AvatarsFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override public final void run() {
        fragment.adapter.items = list;
        fragment.adapter.notifyDataSetChanged();
    }
}
