/*
 * Dismisses the activity's loading dialog if one exists; when none was ever created, the null
 * check makes it do nothing.
 */
package com.norvimex.views.profile;

final class HideLoadingRunnable implements Runnable {
    private final ProfileActivity activity;

    @Override
    public final void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    HideLoadingRunnable(ProfileActivity activity) {
        this.activity = activity;
    }
}
