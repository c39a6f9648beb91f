package com.norvimex.views.matches;

final class HideMatchesDialogRunnable implements Runnable {
    private final MatchesActivity activity;

    @Override
    public final void run() {
        MatchesActivity act = this.activity;
        // This is null until showLoading has run at least once; only the latest dialog is
        // dismissed.
        if(act.loadingDialog != null) {
            act.loadingDialog.dismiss();
        }

    }

    HideMatchesDialogRunnable(MatchesActivity activity) {
        this.activity = activity;
    }
}
