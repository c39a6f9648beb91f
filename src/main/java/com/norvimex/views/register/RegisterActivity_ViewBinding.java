/*
 * Connects RegisterActivity's view fields and click handlers to the views in a given root, and
 * undoes that on unbind. The constructor looks up each id, casting where a field has a type, and
 * keeps every view that got a click listener in its own field so unbind can remove those
 * listeners. Each listener is a DebouncingOnClickListener, which drops a click that arrives too
 * soon after another. unbind works once; a second call finds target null and throws.
 */
package com.norvimex.views.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class RegisterActivity_ViewBinding implements Unbinder {

  private RegisterActivity target;

  private View viewAge;

  private View viewRegister;

  private View viewMale;

  private View viewFemale;

  private View viewLogin;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // The age view serves as both the ageTV field and the age click target, so it is found once
    // and then cast, and that same view gets the listener.
    View view = Utils.findRequiredView(source, R.id.age, "field 'ageTV' and method 'age'");
    target.ageTV = Utils.castView(view, R.id.age, "field 'ageTV'", TextView.class);
    viewAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public final void doClick(View p0) {target.age(p0);}});
    target.femaleImage = Utils.findRequiredViewAsType(source, R.id.femaleImage, "field 'femaleImage'", ImageView.class);
    target.maleImage = Utils.findRequiredViewAsType(source, R.id.maleImage, "field 'maleImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonRegisterOkay, "field 'okay' and method 'register'");
    target.okay = Utils.castView(view, R.id.buttonRegisterOkay, "field 'okay'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public final void doClick(View p0) {target.register(p0);}});
    target.spinnerAge = Utils.findRequiredViewAsType(source, R.id.spinnerAge, "field 'spinnerAge'", Spinner.class);
    // male and female are click areas only; the tinted images are the separate maleImage and
    // femaleImage views.
    view = Utils.findRequiredView(source, R.id.male, "method 'male'");
    viewMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public final void doClick(View p0) {target.male(p0);}});
    view = Utils.findRequiredView(source, R.id.female, "method 'female'");
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public final void doClick(View p0) {target.female(p0);}});
    view = Utils.findRequiredView(source, R.id.buttonRegisterLogIn, "method 'login'");
    viewLogin = view;
    // login() takes no View, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public final void doClick(View p0) {target.login();}});
  }

  @Override
  public final void unbind() {
    // Nulling target first marks the binding as cleared, which is what makes a repeated call reach
    // the exception.
    RegisterActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.name = null;
      target.ageTV = null;
      target.femaleImage = null;
      target.maleImage = null;
      target.okay = null;
      target.spinnerAge = null;
      viewAge.setOnClickListener(null);
      viewAge = null;
      viewRegister.setOnClickListener(null);
      viewRegister = null;
      viewMale.setOnClickListener(null);
      viewMale = null;
      viewFemale.setOnClickListener(null);
      viewFemale = null;
      viewLogin.setOnClickListener(null);
      viewLogin = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
