/*
 * Finishes the chat activity and sets its exit animation; overridePendingTransition comes after
 * finish so that the left-in, right-out pair applies to this close.
 */
package com.norvimex.views.chat;

import love.weezee.R;

final class CloseChatTask implements Runnable {
    private final ChatActivity activity;

    @Override
    public final void run() {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    CloseChatTask(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
