package com.norvimex.views.dates;

import android.app.Dialog;

import com.norvimex.models.payloads.BlockUserModel;
import com.norvimex.utils.DialogListener;

/**
 * Listener for the block confirm dialog. The shown callback acts as confirmation: it blocks with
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
    public final void onDialogShown(Dialog dialog) {
        ((DatesPresenter) activity.getPresenter()).blockUser(model, true);
        dialog.dismiss();
    }

    @Override
    public final void onDialogDismissed(Dialog dialog) {
        dialog.dismiss();
    }
}
