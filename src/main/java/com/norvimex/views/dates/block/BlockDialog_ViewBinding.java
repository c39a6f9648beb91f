package com.norvimex.views.dates.block;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import love.weezee.R;

/**
 * Binds userNameTV and the OK click for BlockDialog; a() releases both.
 */
public class BlockDialog_ViewBinding implements Unbinder {
    private BlockDialog target;

    private View buttonOkView;

    public BlockDialog_ViewBinding(final BlockDialog target, View source) {
        this.target = target;

        View view;
        target.userNameTV = b_2.a(source, R.id.userName, "field 'userNameTV'", TextView.class);
        view = b_2.a(source, R.id.buttonOk, "method 'buttonOk'");
        buttonOkView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.buttonOk();
            }
        });
    }

    @Override
    public void a() {
        BlockDialog target = this.target;
        // A second a() throws, so unbind exactly once per view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameTV = null;

        // Removing the listener stops the button from holding the dialog.
        buttonOkView.setOnClickListener(null);
        buttonOkView = null;
    }
}
