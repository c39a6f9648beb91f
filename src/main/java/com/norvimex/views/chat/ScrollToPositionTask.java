/*
 * Scrolls the activity's message list to a fixed adapter position; UpdateMessagesTask posts it to
 * the UI thread to jump to the last item.
 */
package com.norvimex.views.chat;

final class ScrollToPositionTask implements Runnable {
    private final ChatActivity activity;
    private final int position;

    @Override
    public final void run() {
        this.activity.messageList.scrollToPosition(this.position);
    }

    ScrollToPositionTask(ChatActivity chatActivity, int position) {
        this.activity = chatActivity;
        this.position = position;
    }
}
