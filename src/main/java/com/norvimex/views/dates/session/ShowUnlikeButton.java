/*
 * Runnable that SessionFragment.showUnlikeButton posts to the UI thread. It sets the like button
 * to the unliked drawable.
 */
package com.norvimex.views.dates.session;

import love.weezee.R;

final class ShowUnlikeButton implements Runnable {
    private final SessionFragment fragment;

    @Override
    public final void run() {
        fragment.likeButton.setImageResource(R.drawable.unlike_button);
    }

    ShowUnlikeButton(SessionFragment fragment) {
        this.fragment = fragment;
    }
}
