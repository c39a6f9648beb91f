/*
 * Wires the four views of a DatesViewHolder row from its item layout into the holder's fields, and
 * clears them again on unbind. The constructor fills every field as soon as it runs. unbind nulls
 * the fields and drops the target, so each binding can be unbound only once.
 */
package com.norvimex.views.sessions.adapters;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import love.weezee.R;

public class SessionsAdapter$DatesViewHolder_ViewBinding implements Unbinder {

    private SessionsAdapter.DatesViewHolder target;

    public SessionsAdapter$DatesViewHolder_ViewBinding(SessionsAdapter.DatesViewHolder target, View view) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has a
        // different type.
        target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        target.dateSession = Utils.findRequiredViewAsType(view, R.id.dateSession, "field 'dateSession'", TextView.class);
        target.nameSession = Utils.findRequiredViewAsType(view, R.id.nameSession, "field 'nameSession'", TextView.class);
        target.switchDate = Utils.findRequiredViewAsType(view, R.id.switchDate, "field 'switchDate'", Switch.class);
    }

    @Override
    public final void unbind() {
        SessionsAdapter.DatesViewHolder holder = this.target;
        // A second unbind lands here because the first one already set target to null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        holder.number = null;
        holder.dateSession = null;
        holder.nameSession = null;
        holder.switchDate = null;
    }
}
