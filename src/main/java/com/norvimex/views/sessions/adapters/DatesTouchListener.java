package com.norvimex.views.sessions.adapters;

import android.view.MotionEvent;
import android.view.View;

final class DatesTouchListener implements View.OnTouchListener {

    private final SessionsAdapter.DatesViewHolder holder;

    // Reports the switch state on press and consumes the touch
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Forwards only for a position inside sessions, so a stale or unset holder never reaches
        // reminderListener.
        if (event.getAction() == MotionEvent.ACTION_DOWN && holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < holder.adapter.sessions.size()) {
            holder.adapter.reminderListener.onItemChecked(holder.getAdapterPosition(), holder.switchDate.isChecked());
        }
        // Consuming every touch stops the switch from toggling itself. The value reported is its
        // state before any change.
        return true;
    }

    DatesTouchListener(SessionsAdapter.DatesViewHolder holder) {
        this.holder = holder;
    }
}
