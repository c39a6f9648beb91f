/*
 * Posted by AvatarsFragment.showError, it shows a DialogInfo with the message through the
 * fragment's activity, which must still be present when it runs.
 */
package com.norvimex.views.dates.avatars;

import com.norvimex.views.dialogs.DialogInfo;

final class InfoDialogRunnable implements Runnable {

    private final String message;

    private final AvatarsFragment fragment;

    InfoDialogRunnable(AvatarsFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override public final void run() {
        DialogInfo info = new DialogInfo();
        info.message = message;
        info.show(fragment.getActivity().getSupportFragmentManager(), DialogInfo.TAG);
    }
}
