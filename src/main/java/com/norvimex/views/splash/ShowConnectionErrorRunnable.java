/*
 * Shows a not-cancelable info dialog asking the user to check the connection. Its OK button uses
 * RetryClickListener, which resets the presenter and runs the start-up flow again.
 */
package com.norvimex.views.splash;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowConnectionErrorRunnable implements Runnable {

    private final SplashActivity activity;

    @Override
    public final void run() {
        DialogInfo info = new DialogInfo();
        info.message = "Check your internet connection. Try again";
        info.okListener = new RetryClickListener(activity);
        info.setNotCancelable().show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowConnectionErrorRunnable(SplashActivity activity) {
        this.activity = activity;
    }
}
