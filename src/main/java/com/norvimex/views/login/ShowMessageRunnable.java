/*
 * Shows the given message in an info dialog on the login screen's fragment manager, under
 * DialogInfo.TAG. LoginActivity.showError posts it to the UI thread.
 */
package com.norvimex.views.login;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowMessageRunnable implements Runnable {
    private final LoginActivity activity;
    private final String message;

    @Override
    public final void run() {
        DialogInfo dialog = new DialogInfo();
        dialog.message = message;
        dialog.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowMessageRunnable(LoginActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
