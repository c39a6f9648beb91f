package com.norvimex.views.profile;

import com.a.a.a.b_2.a_2;

/**
 * Percent is current*100/total, e.g. 512 of 2048 gives 25; total must not be 0.
 */
final class UploadProgressConsumer implements a_2 {

    private final long current;
    private final long total;

    @Override
    public final void a(Object view) {
        ((ProfileView) view).setProgress((int) (current * 100 / total));
    }

    UploadProgressConsumer(long current, long total) {
        this.current = current;
        this.total = total;
    }
}
