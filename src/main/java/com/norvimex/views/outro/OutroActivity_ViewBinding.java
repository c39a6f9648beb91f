/*
 * Binds the title and grid fields of OutroActivity, sends grid item clicks to onItemClick and OK
 * button clicks to onButtonOkayClick, and removes those listeners on unbind. The grid and button
 * views are kept in fields so that unbind can detach their listeners. Any missing view makes the
 * constructor fail at once.
 */
package com.norvimex.views.outro;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class OutroActivity_ViewBinding implements Unbinder {
    private OutroActivity target;
    /**
     * These views are stored only so that unbind can set their listeners to null.
     */
    private View viewGridView;
    private View viewButtonOkay;

    public OutroActivity_ViewBinding(final OutroActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The grid is looked up as a plain View first, so the same reference can serve as the
        // field and take the item listener.
        View view = Utils.findRequiredView(source, R.id.gridView, "field 'gridView' and method 'onItemClick'");
        target.gridView = Utils.castView(view, R.id.gridView, "field 'gridView'", GridView.class);
        viewGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the position is forwarded; the parent, item view and row id are dropped.
                target.onItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonOkay, "method 'onButtonOkayClick'");
        viewButtonOkay = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the first one has
        // been handled, so a quick double tap calls onButtonOkayClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onButtonOkayClick();
            }
        });
    }

    @Override
    public final void unbind() {
        OutroActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.gridView = null;

        ((AdapterView<?>) viewGridView).setOnItemClickListener(null);
        viewGridView = null;
        viewButtonOkay.setOnClickListener(null);
        viewButtonOkay = null;
    }
}
