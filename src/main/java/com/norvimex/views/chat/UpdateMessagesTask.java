/*
 * Shows a new message list in the chat activity. It reveals the list and the input area, hides the
 * progress bar, swaps in the adapter items and refreshes them, and then decides whether to scroll.
 */
package com.norvimex.views.chat;

import android.view.View;

import java.util.List;

final class UpdateMessagesTask implements Runnable {
    private final ChatActivity activity;
    private final List messages;

    @Override
    public final void run() {
        int position = 0;
        this.activity.messageList.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
        boolean atBottom = true;
        this.activity.newMessageLayout.setVisibility(View.VISIBLE);
        // Measured before the adapter swap, so the check below is made against the old list.
        int lastVisible = this.activity.layoutManager.findLastVisibleItemPosition() + 1;
        int itemCount = this.activity.layoutManager.getItemCount();
        // Follow new messages only when the list was already scrolled to its end
        if (lastVisible < itemCount - 1 || itemCount - 1 <= 0) {
            atBottom = false;
        }
        this.activity.chatAdapter.items = this.messages;
        this.activity.chatAdapter.notifyDataSetChanged();
        if (atBottom) {
            this.activity.scrollToBottom();
        } else if (lastVisible == 0 && this.messages.size() > 0) {
            if (this.activity.chatAdapter.getItemCount() - 1 > 0) {
                position = this.activity.chatAdapter.getItemCount() - 1;
            }
            if (position > 0) {
                this.activity.runOnUiThread(new ScrollToPositionTask(this.activity, position));
            }
        }
    }

    UpdateMessagesTask(ChatActivity chatActivity, List list) {
        this.activity = chatActivity;
        this.messages = list;
    }
}
