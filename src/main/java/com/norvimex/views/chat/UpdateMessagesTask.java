package com.norvimex.views.chat;

import android.support.v7.widget.RecyclerView;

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
        int lastVisible = chatActivity.layoutManager.j() + 1;
        RecyclerView.h layoutManager = chatActivity.layoutManager;
        RecyclerView.a_2 adapter = layoutManager.q_2 != null ? layoutManager.q_2.getAdapter() : null;
        int itemCount = adapter != null ? adapter.a() : 0;
        // Follow new messages only when the list was already scrolled to its end
        if (lastVisible < itemCount - 1 || itemCount - 1 <= 0) {
            atBottom = false;
        }
        // Set only after the check above, otherwise the count would already be the new one.
        chatActivity.chatAdapter.messages = list;
        chatActivity.chatAdapter.a.a();
        if (atBottom) {
            chatActivity.scrollToBottom();
        } else if (lastVisible == 0 && list.size() > 0) {
            if (chatActivity.chatAdapter.a() - 1 > 0) {
                position = chatActivity.chatAdapter.a() - 1;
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
