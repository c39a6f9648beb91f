/*
 * Runnable posted by hideProgress that dismisses the activity's latest progress dialog, if one was
 * ever shown.
 */
package com.norvimex.views.change_password;

final class HideProgressRunnable implements Runnable {
    private final ChangePasswordActivity activity;

    HideProgressRunnable(final ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
