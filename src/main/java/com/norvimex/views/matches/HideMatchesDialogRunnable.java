/*
 * Dismisses the matches screen's loader dialog. Before the first showLoading the field is null and
 * nothing happens.
 */
package com.norvimex.views.matches;

final class HideMatchesDialogRunnable implements Runnable {
    private final MatchesActivity activity;

    @Override
    public final void run() {
        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

    }

    HideMatchesDialogRunnable(MatchesActivity activity) {
        this.activity = activity;
    }
}
