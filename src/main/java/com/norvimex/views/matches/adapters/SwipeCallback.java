/*
 * ItemTouchHelper callback for match rows that allows left swipes only and no drag moves. While a
 * row is swiped, only its foreground layout is translated, and the horizontal offset goes to the
 * background layout, which must be a MaskedLayout. When a swipe completes, the row's adapter
 * position is passed to the SwipeListener. Every view holder given to this callback is cast to
 * MatchesViewHolder.
 */
package com.norvimex.views.matches.adapters;

import android.graphics.Canvas;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.LinearLayout;

import com.norvimex.utils.MaskedLayout;

public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move; with zero drag directions no drag is started anyway.
        return false;
    }

    public SwipeCallback(SwipeListener listener) {
        // Zero drag directions, and LEFT as the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.listener = listener;
    }

    private final SwipeListener listener;

    /**
     * Overridden with no body, so the default selection handling of ItemTouchHelper.Callback is
     * not run for the row.
     */
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    @Override
    public final void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final ConstraintLayout foregroundView = ((MatchesListAdapter.MatchesViewHolder) viewHolder).foregroundView;

        // Only the foreground was translated in onChildDraw, so it is the foreground that gets
        // reset when the swipe ends or is cancelled.
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final ConstraintLayout foregroundView = ((MatchesListAdapter.MatchesViewHolder) viewHolder).foregroundView;
        final LinearLayout backgroundView = ((MatchesListAdapter.MatchesViewHolder) viewHolder).backgroundView;

        // Moving only the foreground leaves the background in place to show from behind as the row
        // slides left, with dX negative.
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView,
                dX, dY, actionState, isCurrentlyActive);

        ((MaskedLayout) backgroundView).setDx(dX);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be -1 if the row is already being removed when the swipe ends.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    public interface SwipeListener {
        void onItemSwiped(int position);
    }
}
