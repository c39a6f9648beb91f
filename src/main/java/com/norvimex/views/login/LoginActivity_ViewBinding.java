/*
 * Wires LoginActivity's fields and click handlers to views under the given root. The email and
 * password fields and the okay button are looked up by id, and the okay, forgot-password and back
 * views get debouncing listeners that call the matching activity methods, so rapid repeated taps
 * run a handler once. Each clickable view is kept in a field so unbind can remove its listener.
 * Unbinding nulls the target and every bound field, and a second call throws
 * IllegalStateException.
 */
package com.norvimex.views.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewButtonLoginOkay;

  private View viewForgotPassword;

  private View viewButtonLoginBack;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The okay button is both a field and a click target, so a single lookup serves the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.buttonLoginOkay, "field 'okay' and method 'buttonLoginOkay'");
    target.okay = Utils.castView(view, R.id.buttonLoginOkay, "field 'okay'", Button.class);
    viewButtonLoginOkay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonLoginOkay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'forgotPassword'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLoginBack, "method 'buttonLoginBack'");
    viewButtonLoginBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonLoginBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.okay = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewButtonLoginOkay.setOnClickListener(null);
    viewButtonLoginOkay = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewButtonLoginBack.setOnClickListener(null);
    viewButtonLoginBack = null;
  }
}
