/*
 * Shows a DialogInfo with the given message and applies setNotCancelable to it. Its OK button goes
 * through ReloadClickListener, so pressing OK reloads the chat.
 */
package com.norvimex.views.chat;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoDialogCallbackTask implements Runnable {
    private final ChatActivity activity;
    private final String message;

    @Override
    public final void run() {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.message = this.message;
        dialogInfo.okListener = new ReloadClickListener(this.activity);
        dialogInfo.setNotCancelable().show(this.activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowInfoDialogCallbackTask(ChatActivity chatActivity, String message) {
        this.activity = chatActivity;
        this.message = message;
    }
}
