package com.norvimex.views.chat;

import com.norvimex.views.dialogs.DialogInfo;

/**
 * Unlike ShowInfoDialogTask, pressing OK on this dialog reloads the chat, so it suits messages
 * after which the chat must be refreshed.
 */
final class ShowInfoDialogCallbackTask implements Runnable {
    private final ChatActivity activity;
    private final String message;

    @Override // java.lang.Runnable
    public final void run() {
        ChatActivity chatActivity = this.activity;
        String message = this.message;
        DialogInfo dialogInfo = new DialogInfo();
        dialogInfo.message = message;
        ReloadClickListener reloadClickListener = new ReloadClickListener(chatActivity);
        dialogInfo.okListener = reloadClickListener;
        dialogInfo.setNotCancelable().show(chatActivity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowInfoDialogCallbackTask(ChatActivity chatActivity, String message) {
        this.activity = chatActivity;
        this.message = message;
    }
}
