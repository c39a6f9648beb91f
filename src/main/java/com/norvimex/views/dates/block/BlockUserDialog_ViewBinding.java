/*
 * Finds the content label and four clickable views by id, stores content in the target, and
 * attaches a debounced listener to each clickable view: block and spam both call block(), report
 * calls report(), and cancel calls cancel(). A missing id makes the constructor throw. unbind()
 * clears the field and all four listeners, and it may run once.
 */
package com.norvimex.views.dates.block;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class BlockUserDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null.
     */
    private BlockUserDialog target;

    /**
     * These views are kept only so unbind() can remove their listeners.
     */
    private View blockView;
    private View spamView;
    private View reportView;
    private View cancelView;

    public BlockUserDialog_ViewBinding(final BlockUserDialog target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.block, "method 'block'");
        blockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.block();
            }
        });
        // The spam view routes to block() as the block view does, so either one goes through
        // confirmBlock.
        view = Utils.findRequiredView(source, R.id.spam, "method 'block'");
        spamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.block();
            }
        });
        // Only this view reaches report() and the host's blockUser call.
        view = Utils.findRequiredView(source, R.id.report, "method 'report'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.report();
            }
        });
        // Cancel leaves cancelled true, so the teardown that follows calls cancelBlock.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        BlockUserDialog target = this.target;
        // Unbinding twice throws, so unbind() must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated call fail the check above.
        this.target = null;

        // After this, content is null in the dialog, and any later use of it throws.
        target.content = null;

        // Removing all four listeners stops a late click from reaching block, report or cancel on
        // a destroyed dialog.
        blockView.setOnClickListener(null);
        blockView = null;
        spamView.setOnClickListener(null);
        spamView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
