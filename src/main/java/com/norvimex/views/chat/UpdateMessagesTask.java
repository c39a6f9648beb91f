package com.norvimex.views.chat;

import java.util.List;

/**
 * Replaces the adapter's list and decides whether to follow the end. The position check uses the
 * item count from before the new list is set.
 */
final class UpdateMessagesTask implements Runnable {
    private final ChatActivity activity;
    private final List messages;

    @Override // java.lang.Runnable
    public final void run() {
        int position = 0;
        ChatActivity chatActivity = this.activity;
        List list = this.messages;
        chatActivity.messageList.setVisibility(0);
        chatActivity.progressBar.setVisibility(8);
        boolean atBottom = true;
        chatActivity.newMessageLayout.setVisibility(0);
        int lastVisible = chatActivity.layoutManager.findLastVisibleItemPosition() + 1;
        int itemCount = chatActivity.layoutManager.getItemCount();
        // Follow new messages only when the list was already scrolled to its end
        if (lastVisible < itemCount - 1 || itemCount - 1 <= 0) {
            atBottom = false;
        }
        // Set only after the check above, otherwise the count would already be the new one.
        chatActivity.chatAdapter.items = list;
        chatActivity.chatAdapter.notifyDataSetChanged();
        if (atBottom) {
            chatActivity.scrollToBottom();
        } else if (lastVisible == 0 && list.size() > 0) {
            if (chatActivity.chatAdapter.getItemCount() - 1 > 0) {
                position = chatActivity.chatAdapter.getItemCount() - 1;
            }
            if (position > 0) {
                chatActivity.runOnUiThread(new ScrollToPositionTask(chatActivity, position));
            }
        }
    }

    UpdateMessagesTask(ChatActivity chatActivity, List list) {
        this.activity = chatActivity;
        this.messages = list;
    }
}
