/*
 * Tests choosing an avatar from the photo library on the profile screen. The path runs from the
 * storage permission through the system chooser and picked image to the scaled upload and the
 * saved avatar url. pick() answers the picker on the test's behalf. awaitPhotoRequestReply holds
 * the main looper until the upload-link reply is queued, so the backend can be restarted or
 * stopped in that gap. That exercises a rejected link, a lost session and a refused connection.
 * One test checks the scaling rule of BitmapCompressor.scaleAndCompress directly.
 */
package com.norvimex.views.profile;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.models.storage.LargeData;
import com.norvimex.utils.BitmapCompressor;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;


import backend.BackendServer;
import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give real bitmap encoding, so the compressed bytes can be decoded back to their
 * true size and type.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryAvatarTest extends AppTestBase {

    /**
     * Any image Uri gives the same 100x100 picture, so this one only has to look like a media Uri.
     */
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

    /** No sessions: the sessions screen behind the profile posts nothing while a test holds the main looper. */
    @Override
    protected String settings() {
        return null;
    }

    /**
     * Chooses the photo library (storage already granted) and answers the picker with an image, as the system would.
     * Robolectric's MediaStore hands the screen a 100x100 picture for any image Uri.
     */
    private void pick(Activity profile) {
        chooseAvatarSource(DialogInterface.BUTTON_NEGATIVE);
        // The result is delivered for the most recent external intent, which is the picker the
        // screen just started.
        shadowOf(profile).receiveResult(host.external.get(host.external.size() - 1), Activity.RESULT_OK, new Intent().setData(PICKED));
    }

    /** Waits, holding the main looper, until the photo-request reply is queued on it (its upload has not started). */
    private static void awaitPhotoRequestReply() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Keeps waiting while LargeData holds no image or the main looper is idle. When both have
        // changed, the reply is queued but has not yet run. It fails after 5 s, checking every 10
        // ms.
        while (LargeData.getInstance().getImage() == null || shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("no reply to the photo request", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void newAvatarFromTheGalleryIsUploadedAndShown() throws Exception {
        ProfileActivity profile = openProfile(registerDevice("Anna", "F", 30));
        chooseAvatarSource(DialogInterface.BUTTON_NEGATIVE);
        PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // The test expects the storage request under code 1003 and answers it with that code.
        assertEquals(1003, asked.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is granted on the app first and only then reported as granted to the
        // screen.
        profile.onRequestPermissionsResult(1003, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        host.pump(100);
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(PICKED));
        // A width of 100 means the picked picture is now shown as the avatar.
        host.waitFor("the picked avatar", () -> avatarWidth(profile) == 100, 10000);
        String url = prefs().getUserData().getAvatarUrl();
        // The url stored in the app must equal the one the server returns for the profile.
        assertEquals(url, rpc("app_auth_get_user_profile", prefs().getAccessToken(), new JsonObject())
                .getAsJsonObject().get("avatar_url").getAsString());
    }

    @Test
    public void picturesWiderThan640AreScaledTo640KeepingTheirShape() {
        // Each row is width, height, expected width, expected height. 1280x960 at a scale of 0.5
        // gives 640x480. 1064x798 at a scale of 640/1064 also gives 640x480. 640x1000 and 300x200
        // are not wider than 640 and keep their size.
        int[][] cases = {{1280, 960, 640, 480}, {1064, 798, 640, 480}, {640, 1000, 640, 1000}, {300, 200, 300, 200}};
        for (int[] c : cases) {
            Bitmap photo = Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888);
            byte[] data = BitmapCompressor.scaleAndCompress(photo);
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, size);
            assertEquals("image/png", size.outMimeType);
            assertEquals(c[0] + "x" + c[1], c[2] + "x" + c[3], size.outWidth + "x" + size.outHeight);
            // scaleAndCompress is expected to recycle the bitmap it was given.
            assertTrue(photo.isRecycled());
        }
    }

    @Test
    public void rejectedUploadShowsTheServersTextAndALostSessionLeavesForTheSplash() throws Exception {
        ProfileActivity profile = openProfile(registerDevice("Cleo", "F", 30));
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(profile);
        awaitPhotoRequestReply();
        backend.stop(); // a restarted backend no longer knows the upload link, nor the session
        // The new server uses the same port and settings, so the app reaches it without noticing
        // the restart.
        backend = new BackendServer(AppHost.PORT, settings());
        backend.start();
        host.waitForText("Upload link is not valid", 5000);
        assertEquals(View.GONE, profile.findViewById(R.id.progressText).getVisibility());
        // The failed upload hides the progress text and stores no avatar url.
        assertNull(prefs().getUserData().getAvatarUrl());

        host.dialogs().get(0).dismiss();
        // The second pick runs against a server that no longer knows the session, so the profile
        // is expected to close and the token to be cleared.
        pick(profile);
        host.waitFor("the profile to give way", () -> !host.activities().contains(profile), 5000);
        assertEquals("", prefs().getAccessToken());
    }

    @Test
    public void uploadWithoutTheServerShowsTheConnectionFailure() throws Exception {
        ProfileActivity profile = openProfile(registerDevice("Dora", "F", 30));
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(profile);
        awaitPhotoRequestReply();
        backend.stop();
        // The shown text has to start with "Failed to connect"; the rest of it is not checked.
        host.waitFor("the upload failure", () -> host.texts().stream().anyMatch(t -> t.startsWith("Failed to connect")), 5000);
        assertEquals(View.GONE, profile.findViewById(R.id.uploadMask).getVisibility());

        host.dialogs().get(0).dismiss();
        // With the server still down, a second pick fails with "Error connection", and neither an
        // image in LargeData nor an avatar url remains.
        pick(profile);
        host.waitForText("Error connection", 5000);
        assertNull(LargeData.getInstance().getImage());
        assertNull(prefs().getUserData().getAvatarUrl());
    }
}
