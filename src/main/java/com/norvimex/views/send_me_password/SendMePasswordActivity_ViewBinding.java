/*
 * ButterKnife binding that fills the activity's email and buttonSend fields from the inflated
 * layout. It wires buttonSend to send and buttonBack to back through debouncing listeners. The two
 * clickable views are kept so unbind can detach their listeners. unbind also nulls the activity's
 * fields and can run only once.
 */
package com.norvimex.views.send_me_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import love.weezee.R;

public class SendMePasswordActivity_ViewBinding implements Unbinder {
  private SendMePasswordActivity target;

  private View sendButtonView;

  private View backButtonView;

  public SendMePasswordActivity_ViewBinding(SendMePasswordActivity target, View source) {
    this.target = target;

    // Throws with the quoted description if the id is missing or the view is not an EditText.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    View buttonSendView;
    // buttonSend is both a field and a click target, so it is looked up once and cast separately.
    buttonSendView = Utils.findRequiredView(source, R.id.buttonSend, "field 'buttonSend' and method 'send'");
    target.buttonSend = Utils.castView(buttonSendView, R.id.buttonSend, "field 'buttonSend'", Button.class);
    sendButtonView = buttonSendView;
    // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession before
    // calling send.
    buttonSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
    View backButtonView;
    backButtonView = Utils.findRequiredView(source, R.id.buttonBack, "method 'back'");
    this.backButtonView = backButtonView;
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendMePasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.buttonSend = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
