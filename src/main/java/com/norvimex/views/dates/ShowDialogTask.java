package com.norvimex.views.dates;

import com.norvimex.views.dialogs.LoaderDialog;

/**
 * Runnable that opens a LoaderDialog after closing the one shown before.
 */
final class ShowDialogTask implements Runnable {
	private final DatesActivity activity;

	@Override
	public final void run() {
		activity.hideWaitingScreen();
		// Overwrites any earlier reference, so DismissDialogTask only reaches the newest dialog.
		activity.dialog = new LoaderDialog();
		activity.dialog.show(activity.getSupportFragmentManager(), LoaderDialog.TAG);
	}

	ShowDialogTask(final DatesActivity activity) {
		this.activity = activity;
	}
}
