/*
 * Connects the fragment's gridView field and its item clicks to the inflated layout, and undoes
 * both on unbind.
 */
package com.norvimex.views.dates.avatars;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import love.weezee.R;

/**
 * Fills gridView and routes grid item clicks to onItemClick. The fragment releases it in onDestroyView.
 */
public class AvatarsFragment_ViewBinding implements Unbinder {
    private AvatarsFragment target;
    private View clickView;

    public AvatarsFragment_ViewBinding(final AvatarsFragment target, View view) {
        this.target = target;
        // Throws if the layout has no view with this id, so the inflated layout must contain it.
        View androidClickView = Utils.findRequiredView(view, R.id.gridView, "field 'gridView' and method 'onItemClick'");
        target.gridView = Utils.castView(androidClickView, R.id.gridView, "field 'gridView'", GridView.class);
        // Kept because unbind must clear the listener after the fragment's field is already
        // nulled.
        clickView = androidClickView;
        ((AdapterView<?>) androidClickView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position reaches the fragment; parent, view and row id are dropped.
                target.onItemClick(position);
            }
        });
    }

    @Override public void unbind() {
        AvatarsFragment target = this.target;
        // A second unbind throws, so each bind allows exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.gridView = null;
        ((AdapterView<?>) this.clickView).setOnItemClickListener(null);
        this.clickView = null;
    }
}
