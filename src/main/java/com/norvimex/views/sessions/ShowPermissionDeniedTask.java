package com.norvimex.views.sessions;

import android.widget.Toast;

import love.weezee.R;

final class ShowPermissionDeniedTask implements Runnable {
    private final SessionsActivity activity;

    ShowPermissionDeniedTask(SessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Duration 0 is Toast.LENGTH_SHORT. The activity is told about the denial after the toast
        // is queued.
        Toast.makeText(activity, activity.getString(R.string.camera_permission_or_microphone_denied), 0).show();
        activity.onPermissionDenied();
    }
}
