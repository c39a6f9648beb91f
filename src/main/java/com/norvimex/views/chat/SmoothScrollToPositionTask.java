/*
 * Keeps a ChatActivity and a position. run may execute well after construction, and it looks up
 * messageList only at that moment before asking it to smooth-scroll to the stored position.
 */
package com.norvimex.views.chat;

/**
 * Same as SmoothScrollToBottomTask; built from ChatActivity's delayed TimerTask.
 */
final class SmoothScrollToPositionTask implements Runnable {
    private final ChatActivity activity;
    private final int position;

    @Override
    public final void run() {
        this.activity.messageList.smoothScrollToPosition(this.position);
    }

    SmoothScrollToPositionTask(ChatActivity chatActivity, int position) {
        this.activity = chatActivity;
        this.position = position;
    }
}
