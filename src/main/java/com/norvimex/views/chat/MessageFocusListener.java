/*
 * Runs placeOnMessage on every focus change of the input, both when it gains focus and when it
 * loses it.
 */
package com.norvimex.views.chat;

import android.view.View;

final class MessageFocusListener implements View.OnFocusChangeListener {
    private final ChatActivity activity;

    @Override public final void onFocusChange(View v, boolean hasFocus) {
        activity.placeOnMessage(v);
    }

    MessageFocusListener(ChatActivity activity) {
        this.activity = activity;
    }
}
