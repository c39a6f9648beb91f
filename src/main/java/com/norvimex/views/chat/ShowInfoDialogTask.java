/*
 * Shows a plain DialogInfo with the given message under DialogInfo.TAG. Unlike
 * ShowInfoDialogCallbackTask, it does not call setNotCancelable and sets no OK listener, so
 * closing it does not reload anything.
 */
package com.norvimex.views.chat;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowInfoDialogTask implements Runnable {
    private final ChatActivity activity;
    private final String message;

    @Override
    public final void run() {
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.message = this.message;
        dialogInfo.show(this.activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowInfoDialogTask(ChatActivity chatActivity, String message) {
        this.activity = chatActivity;
        this.message = message;
    }
}
