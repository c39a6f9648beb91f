package com.norvimex.views.sessions;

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

    @Override
    public final void run() {
        ((Switch) activity.layoutManager.findViewByPosition(position).findViewById(R.id.switchDate)).setChecked(checked);
    }
}
