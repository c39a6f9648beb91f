/*
 * Shows the message in a short toast, then opens the system app-details settings page for this
 * package, where the app's permissions can be changed.
 */
package com.norvimex.views.profile;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

final class ShowPermissionSettingsRunnable implements Runnable {
    private final ProfileActivity activity;
    private final String message;

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "package" scheme with this app's package name selects its own details page rather
        // than the general settings list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    ShowPermissionSettingsRunnable(ProfileActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
