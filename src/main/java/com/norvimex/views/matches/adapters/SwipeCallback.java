package com.norvimex.views.matches.adapters;

import android.graphics.Canvas;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.norvimex.utils.MaskedLayout;

/**
 * Swipe handling for match rows. The foreground layer is what moves; the background layer only
 * receives the offset.
 */
public final class SwipeCallback extends android.support.v7.widget.a.a_2.d {

    @Override
    public final boolean c() {
        // Always false.
        return false;
    }

    public SwipeCallback(SwipeListener listener) {
        this.listener = listener;
    }

    private final SwipeListener listener;

    @Override
    public final void b(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            final ConstraintLayout foregroundView = ((MatchesListAdapter.MatchesViewHolder) viewHolder).foregroundView;
        }
    }

    @Override
    public final void d(RecyclerView.ViewHolder viewHolder) {
        final ConstraintLayout foregroundView = ((MatchesListAdapter.MatchesViewHolder) viewHolder).foregroundView;
    }

    @Override
    public final void c(RecyclerView.ViewHolder viewHolder) {
        final ConstraintLayout foregroundView = ((MatchesListAdapter.MatchesViewHolder) viewHolder).foregroundView;

        // Only the foreground layer is handed on here, not the whole item view.
        android.support.v7.widget.a.a_2.a_3.a.a(foregroundView);
    }

    @Override
    public final void a(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Both casts assume every holder is a MatchesListAdapter.MatchesViewHolder. Any other
        // holder type throws ClassCastException.
        final ConstraintLayout foregroundView = ((MatchesListAdapter.MatchesViewHolder) viewHolder).foregroundView;
        final LinearLayout backgroundView = ((MatchesListAdapter.MatchesViewHolder) viewHolder).backgroundView;

        // The foreground gets dX and dY. The background is cast to MaskedLayout and gets the same
        // dX, so its layout view must be a MaskedLayout.
        android.support.v7.widget.a.a_2.a_3.a.a(c, recyclerView, foregroundView,
                dX, dY, actionState, isCurrentlyActive);

        ((MaskedLayout) backgroundView).setDx(dX);
    }

    @Override
    public final void a(RecyclerView.ViewHolder viewHolder) {
        // This class keeps no data. What a swipe does is left entirely to the listener.
        listener.onItemSwiped(viewHolder.d());
    }

    /**
     * Gets the int from the swiped holder.
     */
    public interface SwipeListener {
        void onItemSwiped(int position);
    }
}
