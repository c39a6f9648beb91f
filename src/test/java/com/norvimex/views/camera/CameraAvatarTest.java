/*
 * Drives the profile screen's avatar flow under Robolectric. Choosing the camera source makes the
 * screen ask for the camera permission, and the test answers that request itself by calling
 * onRequestPermissionsResult. It then acts on the camera screen and waits for the profile to come
 * back. The first test follows a taken photo through the upload progress text into prefs, the
 * backend profile and a reopened profile. The second follows a denial to the app's settings, and a
 * closed camera to no upload at all.
 */
package com.norvimex.views.camera;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.profile.ProfileActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraAvatarTest extends AppTestBase {

    /** Chooses the camera as the avatar source; returns the permission request the screen made. */
    private PermissionsRequest chooseCamera(Activity profile) {
        chooseAvatarSource(DialogInterface.BUTTON_POSITIVE);
        return shadowOf(profile).getLastRequestedPermission();
    }

    @Test
    public void newAvatarFromTheCameraIsUploadedShownAndKept() throws Exception {
        ProfileActivity profile = openProfile(registerDevice("Anna", "F", 30));
        PermissionsRequest asked = chooseCamera(profile);
        // The same code and permission array are passed back below, so the screen's result handler
        // receives the request it made.
        assertEquals(1001, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The permission is granted on the application shadow before the result is delivered, so a
        // later permission check by the screen agrees with the granted result.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        profile.onRequestPermissionsResult(1001, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        TextView progress = profile.findViewById(R.id.progressText);
        List<String> shown = new ArrayList<>();
        // Every text the progress view takes is recorded. The view is hidden once the upload ends,
        // so only this history can prove the 100% step was shown.
        progress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            public void afterTextChanged(Editable s) { }
        });
        // The photo is taken on the camera screen and control returns to the profile. The new
        // avatar counts as loaded once its width reaches 640.
        host.waitForActivity(CameraActivity.class, 3000).findViewById(R.id.takePhoto).performClick();
        host.waitForActivity(ProfileActivity.class, 5000);
        host.waitFor("the new avatar", () -> avatarWidth(profile) == 640, 10000);
        // The expected entry is the uploading string, a newline and "100%". The recorded list is
        // the failure message, so every step shows when it fails.
        assertTrue(shown.toString(), shown.contains(profile.getString(R.string.uploading) + "\n100%"));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.uploadMask).getVisibility());

        // The URL kept in prefs must equal the one the backend returns for the same access token,
        // which shows the upload reached both.
        String kept = prefs().getUserData().getAvatarUrl();
        assertNotNull(kept);
        assertEquals(kept, rpc("app_auth_get_user_profile", prefs().getAccessToken(), new JsonObject())
                .getAsJsonObject().get("avatar_url").getAsString());
        // Leaving and reopening the profile from the sessions screen shows that the avatar comes
        // from kept data, not from the screen that was open.
        profile.onBackPressed();
        host.waitForActivity(SessionsActivity.class, 3000).findViewById(R.id.leftContainer).performClick();
        ProfileActivity again = host.waitForActivity(ProfileActivity.class, 3000);
        host.waitFor("the kept avatar", () -> avatarWidth(again) == 640, 10000);
    }

    @Test
    public void deniedCameraPointsToSettingsAndAClosedCameraUploadsNothing() throws Exception {
        ProfileActivity profile = openProfile(registerDevice("Bea", "F", 30));
        PermissionsRequest asked = chooseCamera(profile);
        // A denial must show a toast and hand an intent for this app's details settings outside
        // the app; the latest such intent is read.
        profile.onRequestPermissionsResult(1001, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        host.pump(100);
        assertEquals(profile.getString(R.string.camera_permission_denied), ShadowToast.getTextOfLatestToast());
        Intent settings = host.external.get(host.external.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + profile.getPackageName(), settings.getDataString());

        // With the permission already granted, choosing the camera opens the camera screen without
        // another result call.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA);
        chooseCamera(profile);
        host.waitForActivity(CameraActivity.class, 3000).findViewById(R.id.close).performClick();
        host.waitForActivity(ProfileActivity.class, 3000);
        // After the camera closes, a second of pumping gives any upload time to start. No dialog,
        // a hidden mask and no kept URL show that none did.
        host.pump(1000);
        assertTrue(host.dialogs().isEmpty());
        assertEquals(View.GONE, profile.findViewById(R.id.uploadMask).getVisibility());
        assertNull(prefs().getUserData().getAvatarUrl());
    }
}
