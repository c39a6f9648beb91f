/*
 * Runnable that SessionFragment.showLikeButton posts to the UI thread. It sets the like button to
 * the liked drawable.
 */
package com.norvimex.views.dates.session;

import love.weezee.R;

final class ShowLikeButton implements Runnable {
    private final SessionFragment fragment;

    @Override
    public final void run() {
        fragment.likeButton.setImageResource(R.drawable.like_button);
    }

    ShowLikeButton(SessionFragment fragment) {
        this.fragment = fragment;
    }
}
