/*
 * Binds the activity's three password fields and send button. It also wires click listeners from
 * send, the bar's leftContainer and the back button to their handler methods, and unbind reverses
 * each step. ButterKnife's Utils lookups throw when a required id is missing or has the wrong
 * type, so the layout must supply each one.
 */
package com.norvimex.views.change_profile_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class ChangePasswordProfileActivity_ViewBinding implements Unbinder {
    private ChangePasswordProfileActivity target;
    private View sendButtonView;
    private View leftContainerView;
    private View backButtonView;

    public ChangePasswordProfileActivity_ViewBinding(final ChangePasswordProfileActivity target, final View source) {
        this.target = target;
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
        target.repeatNewPassword = Utils.findRequiredViewAsType(source, R.id.repeatNewPassword, "field 'repeatNewPassword'", EditText.class);
        View view;
        // buttonSend is both a field and a click source, so it is found once, kept for unbind,
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.buttonSend, "field 'buttonSend' and method 'send'");
        target.buttonSend = Utils.castView(view, R.id.buttonSend, "field 'buttonSend'", Button.class);
        sendButtonView = view;
        // The debouncing listener ignores further clicks until the main thread has run its
        // re-enable post, so a quick double tap calls send once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clicked) {
                target.send(clicked);
            }
        });
        // leftContainer and buttonBack get a listener but no field, so their views are kept only
        // so that unbind can clear them.
        view = Utils.findRequiredView(source, R.id.leftContainer, "method 'leftContainer'");
        leftContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clicked) {
                target.leftContainer(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonBack, "method 'back'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View clicked) {
                target.back(clicked);
            }
        });
    }

    @Override
    public final void unbind() {
        final ChangePasswordProfileActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.oldPassword = null;
        target.newPassword = null;
        target.repeatNewPassword = null;
        target.buttonSend = null;
        // Removing the listeners drops their references to the old target.
        sendButtonView.setOnClickListener((View.OnClickListener)null);
        sendButtonView = null;
        leftContainerView.setOnClickListener((View.OnClickListener)null);
        leftContainerView = null;
        backButtonView.setOnClickListener((View.OnClickListener)null);
        backButtonView = null;
    }
}
