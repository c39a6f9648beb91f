/*
 * Dismisses the activity's loader dialog when run, so that hideProgress can do this on the main
 * thread.
 */
package com.norvimex.views.change_profile_password;

final class DismissProgressRunnable implements Runnable {
    private final ChangePasswordProfileActivity activity;

    @Override
    public final void run() {
        // This is null if showProgress has not run yet.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
    }

    DismissProgressRunnable(final ChangePasswordProfileActivity activity) {
        super();
        this.activity = activity;
    }
}
