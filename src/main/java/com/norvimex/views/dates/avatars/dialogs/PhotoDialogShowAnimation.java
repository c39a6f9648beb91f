/*
 * Runnable posted from PhotoDialog.onCreateView that switches the dialog window to fullscreen and
 * slides mainView in, reading the dialog's window and bound view when it runs rather than when it
 * is built.
 */
package com.norvimex.views.dates.avatars.dialogs;

import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import java.util.Objects;

import love.weezee.R;

final class PhotoDialogShowAnimation implements Runnable {
    private final PhotoDialog photoDialog;

    @Override
    public final void run() {
        Objects.requireNonNull(photoDialog.getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        photoDialog.mainView.startAnimation(AnimationUtils.loadAnimation(photoDialog.getContext(), R.anim.bottom_in));
    }

    PhotoDialogShowAnimation(PhotoDialog photoDialog) {
        this.photoDialog = photoDialog;
    }
}
