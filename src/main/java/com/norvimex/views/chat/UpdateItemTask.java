package com.norvimex.views.chat;

/**
 * Reaches the activity through the enclosing instance that holder keeps.
 */
final class UpdateItemTask implements Runnable {
    private final ChatActivity$4 holder;
    private final int position;

    @Override // java.lang.Runnable
    public final void run() {
        ChatActivity$4 chatActivity$4 = this.holder;
        chatActivity$4.this$0.messageList.c(this.position);
    }

    UpdateItemTask(ChatActivity$4 chatActivity$4, int position) {
        this.holder = chatActivity$4;
        this.position = position;
    }
}
