/*
 * Finds the userName label and the OK button by id, throwing if either is missing, stores the
 * label in the target, and routes debounced OK clicks to buttonOk. The target and the button view
 * are kept for unbind().
 */
package com.norvimex.views.dates.block;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

/**
 * Binds userNameTV and the OK click for BlockDialog; unbind() releases both.
 */
public class BlockDialog_ViewBinding implements Unbinder {
    private BlockDialog target;

    private View buttonOkView;

    public BlockDialog_ViewBinding(final BlockDialog target, View source) {
        this.target = target;

        View view;
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTV'", TextView.class);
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
        BlockDialog target = this.target;
        // A second unbind() throws, so unbind exactly once per view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second call fail the check above.
        this.target = null;

        target.userNameTV = null;

        // Removing the listener stops a late click from calling buttonOk on a destroyed dialog.
        buttonOkView.setOnClickListener(null);
        buttonOkView = null;
    }
}
