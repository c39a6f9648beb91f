/*
 * Shows a new BlockSuccsessfulDialog, named as declared, under its own TAG with the given user
 * name. It runs on the UI thread through DatesActivity.showBlockSuccess.
 */
package com.norvimex.views.dates;

import com.norvimex.views.dates.block.BlockSuccsessfulDialog;

final class ShowBlockSuccessRunnable implements Runnable {
    private final DatesActivity activity;
    private final String userName;

    @Override
    public final void run() {
        BlockSuccsessfulDialog dialog = new BlockSuccsessfulDialog();
        dialog.userName = userName;
        dialog.show(activity.getSupportFragmentManager(), BlockSuccsessfulDialog.TAG);
    }

    ShowBlockSuccessRunnable(DatesActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }
}
