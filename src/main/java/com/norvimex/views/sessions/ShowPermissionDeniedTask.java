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
        // After the toast is queued, the app's settings page opens so the permissions can be granted
        // there.
        Toast.makeText(activity, activity.getString(R.string.camera_permission_or_microphone_denied), Toast.LENGTH_SHORT).show();
        activity.openAppSettings();
    }
}
