/*
 * Connects ChangePasswordActivity to its layout through ButterKnife: the constructor finds both
 * password fields and the send and back buttons, assigns the fields and the send button into the
 * activity, and routes the two button clicks to its handler methods. unbind clears those
 * references and listeners and may run only once.
 */
package com.norvimex.views.change_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View buttonSendView;

  private View buttonBackView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    target.repeatNewPassword = Utils.findRequiredViewAsType(source, R.id.repeatNewPassword, "field 'repeatNewPassword'", EditText.class);
    // The send button is both a bound field and a click target, so it is found once as a View and
    // then cast to Button for the field.
    buttonSendView = Utils.findRequiredView(source, R.id.buttonChangePasswordSend, "field 'buttonSend' and method 'buttonChangePasswordSend'");
    target.buttonSend = Utils.castView(buttonSendView, R.id.buttonChangePasswordSend, "field 'buttonSend'", Button.class);
    // The debouncing listener drops a repeat click delivered before the first is handled, which
    // limits double submits.
    buttonSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonChangePasswordSend(p0);
      }
    });
    buttonBackView = Utils.findRequiredView(source, R.id.buttonChangePasswordBack, "method 'buttonChangePasswordBack'");
    buttonBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonChangePasswordBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPassword = null;
    target.repeatNewPassword = null;
    target.buttonSend = null;

    buttonSendView.setOnClickListener(null);
    buttonSendView = null;
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
  }
}
