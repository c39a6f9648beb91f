/*
 * Shows a block confirmation dialog whose ConfirmBlockListener holds the activity and the block
 * model. It is a BlockConfirmDialog but uses DialogConfirm.TAG, the same tag as the exit
 * confirmation, and dismissDialogs finds it by its type.
 */
package com.norvimex.views.dates;

import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.views.dates.block.BlockConfirmDialog;
import com.norvimex.views.dialogs.DialogConfirm;

import love.weezee.R;

final class ShowConfirmBlockRunnable implements Runnable {
    private final DatesActivity activity;
    private final BlockUserModel model;

    @Override
    public final void run() {
        DialogConfirm dialog = new BlockConfirmDialog();
        dialog.message = activity.getString(R.string.confirm_block_message);
        dialog.listener = new ConfirmBlockListener(activity, model);
        dialog.show(activity.getSupportFragmentManager(), DialogConfirm.TAG);
    }

    ShowConfirmBlockRunnable(DatesActivity activity, BlockUserModel model) {
        this.activity = activity;
        this.model = model;
    }
}
