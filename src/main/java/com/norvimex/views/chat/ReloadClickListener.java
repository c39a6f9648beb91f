/*
 * Calls reloadChat on the chat activity; ShowInfoDialogCallbackTask uses it as the OK action of
 * its dialog.
 */
package com.norvimex.views.chat;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.reloadChat();
    }

    ReloadClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
