/*
 * Converts bytes sent into a whole percentage for the view. For example, 512 of 2048 gives
 * 512*100/2048 = 25; multiplying before dividing keeps the integer result exact.
 */
package com.norvimex.views.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction;

final class UploadProgressConsumer implements ViewAction {

    private final long current;
    private final long total;

    @Override
    public final void run(Object view) {
        ((ProfileView) view).setUploadProgress((int) (current * 100 / total));
    }

    UploadProgressConsumer(long current, long total) {
        this.current = current;
        this.total = total;
    }
}
