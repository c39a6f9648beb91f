package com.norvimex.views.dates;

/**
 * Runnable that calls dismiss() on the last stored dialog.
 */
final class DismissDialogTask implements Runnable {
	private final DatesActivity activity;

	@Override
	public final void run() {
		// No-op if no dialog was ever shown; the field is not cleared afterwards.
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
	}

	DismissDialogTask(final DatesActivity activity) {
		this.activity = activity;
	}
}
