package com.norvimex.views.chat;

/**
 * Same as NotifyItemChangedTask; built from ChatActivity's delayed TimerTask.
 */
final class UpdateItemTask implements Runnable {
    private final ChatActivity activity;
    private final int position;

    @Override
    public final void run() {
        this.activity.messageList.smoothScrollToPosition(this.position);
    }

    UpdateItemTask(ChatActivity chatActivity, int position) {
        this.activity = chatActivity;
        this.position = position;
    }
}
