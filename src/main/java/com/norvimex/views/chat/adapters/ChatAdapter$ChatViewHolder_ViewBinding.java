/*
 * Binds the chat row's text view into ChatAdapter.ChatViewHolder and clears it again. The
 * constructor looks up R.id.text and fails if it is missing or is not a TextView, and unbind sets
 * the field back to null.
 */
package com.norvimex.views.chat.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import love.weezee.R;

public class ChatAdapter$ChatViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ChatViewHolder target;

  public ChatAdapter$ChatViewHolder_ViewBinding(ChatAdapter.ChatViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public final void unbind() {
    ChatAdapter.ChatViewHolder target = this.target;
    // A second unbind throws, because target is cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
