/*
 * Binds the five view fields of a match row holder to that row's child views by resource id, and
 * clears them again on unbind. The constructor looks each view up in the row and fails at once if
 * one is missing or has the wrong type, so the row layout must contain all five ids.
 */
package com.norvimex.views.matches.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import love.weezee.R;

public class MatchesListAdapter$MatchesViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is set to null there, which marks the bindings as
     * cleared.
     */
    private MatchesListAdapter.MatchesViewHolder target;

    public MatchesListAdapter$MatchesViewHolder_ViewBinding(MatchesListAdapter.MatchesViewHolder target, View source) {
        this.target = target;

        target.backgroundView = Utils.findRequiredViewAsType(source, R.id.backgroundView, "field 'backgroundView'", LinearLayout.class);
        target.foregroundView = Utils.findRequiredViewAsType(source, R.id.foregroundView, "field 'foregroundView'", ConstraintLayout.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    }

    @Override
    public final void unbind() {
        MatchesListAdapter.MatchesViewHolder target = this.target;
        // Unbind works once: a second call finds target null and throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundView = null;
        target.foregroundView = null;
        target.userImage = null;
        target.userName = null;
        target.message = null;
    }
}
