/*
 * Confirmation dialog for a block that tells the DatesActivity host to cancel the block when its
 * view is torn down, unless Yes was pressed. cancelled starts true, so closing it by any route
 * other than Yes counts as a cancel.
 */
package com.norvimex.views.dates.block;

import android.view.View;

import com.norvimex.views.dates.DatesActivity;
import com.norvimex.views.dialogs.DialogConfirm;

public final class BlockConfirmDialog extends DialogConfirm {

    private boolean cancelled = true;

    @Override
    public void buttonYes(View view) {
        // Set before super.buttonYes so the flag is already false when the teardown that follows
        // reads it.
        cancelled = false;
        super.buttonYes(view);
    }

    @Override
    public void buttonNo(View view) {
        cancelled = true;
        super.buttonNo(view);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView(); the host must be a DatesActivity or the cast throws.
        if (cancelled)
            ((DatesActivity)getActivity()).cancelBlock();

        super.onDestroyView();
    }
}
