/*
 * Finds the message text view and the OK button by id, throwing if either is missing, stores
 * message in the target, and routes debounced OK clicks to buttonOk. The target and the button
 * view are kept so unbind() can clear the field and the listener, once.
 */
package com.norvimex.views.dates.block;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

/**
 * Binds message and the OK click for BlockSuccsessfulDialog; unbind() releases both.
 */
public class BlockSuccsessfulDialog_ViewBinding implements Unbinder {
    private BlockSuccsessfulDialog target;

    private View buttonOkView;

    public BlockSuccsessfulDialog_ViewBinding(final BlockSuccsessfulDialog target, View source) {
        this.target = target;

        View view;
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonOk, "method 'buttonOk'");
        buttonOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonOk();
            }
        });
    }

    @Override
    public void unbind() {
        BlockSuccsessfulDialog target = this.target;
        // Unbinding twice throws, so each binding allows one unbind() call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes the second call fail the check above.
        this.target = null;

        // After this, message is null in the dialog, and any later setText on it throws.
        target.message = null;

        // Removing the listener keeps a late click from dismissing a dialog whose view is gone.
        buttonOkView.setOnClickListener(null);
        buttonOkView = null;
    }
}
