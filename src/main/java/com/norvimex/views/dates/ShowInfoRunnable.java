/*
 * Shows a DialogInfo carrying the given message. DatesActivity.showInfo posts this to the UI
 * thread, and dismissDialogs leaves the dialog open.
 */
package com.norvimex.views.dates;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoRunnable implements Runnable {
    private final DatesActivity activity;
    private final String message;

    @Override
    public final void run() {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.message = message;
        dialogInfo.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowInfoRunnable(DatesActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
