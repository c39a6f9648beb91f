/*
 * Runnable that smooth-scrolls a ChatActivity's messageList to a position taken in the
 * constructor. messageList is read only when run executes, so it must be set by then.
 */
package com.norvimex.views.chat;

/**
 * The position is fixed when the task is built; it is handed to messageList unchanged.
 */
final class SmoothScrollToBottomTask implements Runnable {
    private final ChatActivity activity;
    private final int position;

    @Override
    public final void run() {
        this.activity.messageList.smoothScrollToPosition(this.position);
    }

    SmoothScrollToBottomTask(ChatActivity chatActivity, int position) {
        this.activity = chatActivity;
        this.position = position;
    }
}
