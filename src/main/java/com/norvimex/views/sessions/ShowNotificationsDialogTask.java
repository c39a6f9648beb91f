/*
 * Builds a DialogConfirm carrying the notifications_message string, read from resources each time
 * the task runs, and shows it through the activity's support fragment manager under
 * DialogConfirm.TAG.
 */
package com.norvimex.views.sessions;

import com.norvimex.views.dialogs.DialogConfirm;

import love.weezee.R;

final class ShowNotificationsDialogTask implements Runnable {
    private final SessionsActivity activity;

    ShowNotificationsDialogTask(SessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DialogConfirm confirm = new DialogConfirm();
        confirm.message = activity.getString(R.string.notifications_message);
        // The confirm handling is in OpenSettingsListener, which gets the activity.
        confirm.listener = new OpenSettingsListener(activity);
        confirm.show(activity.getSupportFragmentManager(), DialogConfirm.TAG);
    }
}
