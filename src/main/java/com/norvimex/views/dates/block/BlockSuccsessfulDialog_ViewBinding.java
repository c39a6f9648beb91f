package com.norvimex.views.dates.block;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import love.weezee.R;

/**
 * Binds message and the OK click for BlockSuccsessfulDialog; a() releases both.
 */
public class BlockSuccsessfulDialog_ViewBinding implements Unbinder {
    private BlockSuccsessfulDialog target;

    private View buttonOkView;

    public BlockSuccsessfulDialog_ViewBinding(final BlockSuccsessfulDialog target, View source) {
        this.target = target;

        View view;
        target.message = b_2.a(source, R.id.message, "field 'message'", TextView.class);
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
        BlockSuccsessfulDialog target = this.target;
        // Unbinding twice throws, so each binding allows one a() call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;

        // Removing the listener stops the button from holding the dialog.
        buttonOkView.setOnClickListener(null);
        buttonOkView = null;
    }
}
