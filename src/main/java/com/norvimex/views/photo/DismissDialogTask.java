/*
 * Runnable that hideLoadingDialog posts to the UI thread; it dismisses the loader only if
 * showLoadingDialog has created one.
 */
package com.norvimex.views.photo;

final class DismissDialogTask implements Runnable {
    private final PhotoActivity activity;

    @Override
    public final void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }

    }

    DismissDialogTask(PhotoActivity activity) {
        this.activity = activity;
    }
}
