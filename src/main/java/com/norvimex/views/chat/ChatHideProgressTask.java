/*
 * Dismisses the chat activity's progress dialog, and does nothing when that dialog field is null.
 */
package com.norvimex.views.chat;

final class ChatHideProgressTask implements Runnable {
    private final ChatActivity activity;

    @Override
    public final void run() {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }

    ChatHideProgressTask(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
