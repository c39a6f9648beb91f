/*
 * Shows the message in a new DialogInfo fragment through the activity's support fragment manager,
 * under DialogInfo.TAG. The message is set on the fragment before it is shown.
 */
package com.norvimex.views.profile;

import com.norvimex.views.dialogs.DialogInfo;

final class ShowDialogInfoRunnable implements Runnable {
    private final ProfileActivity activity;
    private final String message;

    @Override
    public final void run() {
        DialogInfo info = new DialogInfo();
        info.message = message;
        info.show(activity.getSupportFragmentManager(), DialogInfo.TAG);
    }

    ShowDialogInfoRunnable(ProfileActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
