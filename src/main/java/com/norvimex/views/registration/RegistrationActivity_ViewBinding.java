/*
 * Binds RegistrationActivity's form fields, send button and title by id, and routes clicks on the
 * send and back buttons to the activity's handlers. unbind reverses all of it. The back button
 * gets a click listener but no field, so only its view is kept for later cleanup.
 */
package com.norvimex.views.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
    private RegistrationActivity target;

    private View sendButtonView;
    private View backButtonView;

    public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
        this.target = target;

        View view;
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeatPassword, "field 'repeatPassword'", EditText.class);
        // The description names both the field and the handler, so a missing view reports both in
        // the thrown exception.
        view = Utils.findRequiredView(source, R.id.buttonRegistrationSend, "field 'buttonSend' and method 'buttonRegistrationSend'");
        target.buttonSend = Utils.castView(view, R.id.buttonRegistrationSend, "field 'buttonSend'", Button.class);
        sendButtonView = view;
        // The listener is debounced, so taps in quick succession do not each call
        // buttonRegistrationSend.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View clickedView) {
                target.buttonRegistrationSend(clickedView);
            }
        });
        target.registrationTitle = Utils.findRequiredViewAsType(source, R.id.registrationTitle, "field 'registrationTitle'", TextView.class);
        // The back button is looked up only to attach its listener, because no field holds it.
        view = Utils.findRequiredView(source, R.id.buttonRegistrationBack, "method 'buttonRegistrationBack'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public final void doClick(View clickedView) {
                target.buttonRegistrationBack(clickedView);
            }
        });
    }

    @Override public final void unbind() {
        RegistrationActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on references that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.email = null;
        target.password = null;
        target.repeatPassword = null;
        target.buttonSend = null;
        target.registrationTitle = null;

        // The listeners are removed so that the views stop calling into the activity once it is
        // unbound.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
