/*
 * Shows the given message in an info dialog. Unlike the connection-error dialog, it sets no OK
 * listener and offers no retry.
 */
package com.norvimex.views.splash;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowErrorRunnable implements Runnable {

    private final SplashActivity activity;
    private final String message;

    @Override
    public final void run() {
        DialogInfo info = new DialogInfo();
        info.message = message;
        info.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowErrorRunnable(SplashActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
