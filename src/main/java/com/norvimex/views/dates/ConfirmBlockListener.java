/*
 * Dialog callbacks for the block confirmation on the dates screen. Both buttons close the dialog,
 * and only confirm first passes the stored model to the activity's DatesPresenter.
 */
package com.norvimex.views.dates;

import android.app.Dialog;

import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.utils.DialogListener;

/**
 * Listener for the block confirm dialog. Confirming blocks with
 * report set to true and then closes the dialog.
 */
final class ConfirmBlockListener implements DialogListener {
    final DatesActivity activity;
    final BlockUserModel model;

    ConfirmBlockListener(DatesActivity activity, BlockUserModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        ((DatesPresenter) activity.getPresenter()).blockUser(model, true);
        // Reached only after blockUser returns, so if that call throws, the dialog stays open.
        dialog.dismiss();
    }

    @Override
    public final void onCancel(Dialog dialog) {
        dialog.dismiss();
    }
}
