/*
 * Shows a new BlockDialog under BlockDialog.TAG with the given user name. Each run adds another
 * dialog to the activity's fragment manager.
 */
package com.norvimex.views.dates;

import com.norvimex.views.dates.block.BlockDialog;

final class ShowBlockDialogRunnable implements Runnable {
    private final DatesActivity activity;
    private final String userName;

    @Override
    public final void run() {
        BlockDialog dialog = new BlockDialog();
        dialog.userName = userName;
        dialog.show(activity.getSupportFragmentManager(), BlockDialog.TAG);
    }

    ShowBlockDialogRunnable(DatesActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }
}
