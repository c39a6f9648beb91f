package com.norvimex.views.sessions;

import android.view.View;
import android.widget.Switch;

import love.weezee.R;

/**
 * Sets the switchDate Switch in the list item at position. Used to confirm or undo a reminder
 * toggle.
 */
final class SetSwitchCheckedTask implements Runnable {
    private final SessionsActivity activity;
    private final int position;
    private final boolean checked;

    SetSwitchCheckedTask(SessionsActivity activity, int position, boolean checked) {
        this.activity = activity;
        this.position = position;
        this.checked = checked;
    }

    /**
     * A row scrolled off screen has no view; it is bound again from its session when it shows.
     */
    @Override
    public final void run() {
        View item = activity.layoutManager.findViewByPosition(position);
        if (item != null) {
            ((Switch) item.findViewById(R.id.switchDate)).setChecked(checked);
        } else {
            activity.adapter.notifyItemChanged(position);
        }
    }
}
