/*
 * Wires ConfirmTermsDialog's fields to views found by id, routes OK clicks to buttonOk, and undoes
 * both in unbind.
 */
package com.norvimex.views.register.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class ConfirmTermsDialog_ViewBinding implements Unbinder {
    private ConfirmTermsDialog target;

    private View buttonOkView;

    public ConfirmTermsDialog_ViewBinding(final ConfirmTermsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has the wrong type,
        // and it names the field in the message.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.confirmCheckBox, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.buttonOk, "field 'buttonOkay' and method 'buttonOk'");
        target.buttonOkay = Utils.castView(view, R.id.buttonOk, "field 'buttonOkay'", Button.class);
        // The button is kept so that unbind can remove its click listener.
        buttonOkView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not call buttonOk twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View clickedView) {
                target.buttonOk(clickedView);
            }
        });
    }

    @Override public final void unbind() {
        ConfirmTermsDialog target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.text = null;
        target.checkBox = null;
        target.buttonOkay = null;

        buttonOkView.setOnClickListener(null);
        buttonOkView = null;
    }
}
