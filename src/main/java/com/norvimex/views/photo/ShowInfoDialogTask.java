/*
 * Runnable that showErrorDialog posts to the UI thread. It builds a DialogInfo carrying the given
 * message and shows it through the activity's support fragment manager under DialogInfo.TAG.
 */
package com.norvimex.views.photo;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoDialogTask implements Runnable {
    private final PhotoActivity activity;
    private final String message;

    @Override
    public final void run() {
        DialogInfo dialog = new DialogInfo();
        dialog.message = message;
        dialog.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowInfoDialogTask(PhotoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
