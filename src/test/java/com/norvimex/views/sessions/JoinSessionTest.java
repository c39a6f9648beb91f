/*
 * Joins a started session from the sessions screen, which opens the dates screen with the
 * session's uuid in its "uuid" extra, but only once camera and microphone permissions are granted.
 * Presence in the session is checked from the backend's side: a second account of the other sex
 * lists the waiting avatars, and waitingInPool looks for this user's id among them. A denied
 * request shows a toast and opens the app's settings, and after that the rationale dialog comes
 * before asking again.
 */
package com.norvimex.views.sessions;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvimex.utils.Permissions;
import com.norvimex.views.dates.DatesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join a session, with the camera and microphone permissions, into the dates screen. */
public class JoinSessionTest extends SessionsTestBase {

    private static final String JOIN = "Join the session";

    private void grantPermissions() {
        // Granting both permissions up front lets the join go straight to the dates screen without
        // a request.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Whether a user of the other sex sees the app's user waiting in the session's pool. */
    private boolean waitingInPool(String otherToken, String sessionUuid) throws IOException {
        JsonObject payload = new JsonObject();
        payload.addProperty("session_uuid", sessionUuid);
        // This user's id comes from the backend by its own token; the other account's opposite-sex
        // list is then searched for that id.
        int me = rpc("app_auth_get_user_profile", token, new JsonObject()).getAsJsonObject().get("user_id").getAsInt();
        for (JsonElement avatar : rpc("app_auth_get_waiting_avatars_screen", otherToken, payload).getAsJsonObject().getAsJsonArray("opposedSexTypeAvatarList")) {
            if (avatar.getAsJsonObject().get("user_id").getAsInt() == me) return true;
        }
        return false;
    }

    private void assertDatesOpenedFor(String sessionUuid) {
        DatesActivity dates = host.waitForActivity(DatesActivity.class, 5000);
        assertEquals(sessionUuid, dates.getIntent().getStringExtra("uuid"));
    }

    @Test
    public void joinsTheStartedSessionAndKeepsAlive() throws Exception {
        grantPermissions();
        openSessions(0);
        // A male device account is registered so that the app's user shows up in his opposite-sex
        // list.
        String other = loginDevice(registerDevice("Bob", "M", 30)), uuid = uuid(0);
        host.waitFor("the join button", () -> showing(JOIN), 3000);
        sessions.joinSession.performClick();
        assertDatesOpenedFor(uuid);
        host.waitFor("the user in the session's pool", () -> {
            try {
                return waitingInPool(other, uuid);
            } catch (IOException e) {
                // The lambda of waitFor cannot throw a checked exception, so the IO failure
                // becomes an assertion error.
                throw new AssertionError(e);
            }
        }, 5000);
        // With presence timing out after 7 s and 12 s pumped, the user would have left the pool
        // unless the app refreshed presence during that time.
        backend.presenceTimeoutSeconds = 7;
        host.pump(12000);
        assertTrue("the keep-alive keeps the user in the pool", waitingInPool(other, uuid));
    }

    @Test
    public void rowTapFollowsTheJoiningWindows() throws Exception {
        grantPermissions();
        openSessions(0, 2);
        host.waitFor("the join button", () -> showing(JOIN), 3000);
        // Tapping row 1 leaves the join banner as it was.
        row(1).performClick();
        host.pump(500);
        assertTrue(showing(JOIN));

        row(2).performClick();
        // Tapping row 2 shows the please-wait banner for a while, and then the banner goes back to
        // joining the next session.
        host.waitFor("the please-wait banner", () -> showing("Please wait, your session starts soon") && !showing(JOIN), 2000);
        host.waitFor("the banner back to the next session", () -> showing(JOIN), 4000);

        // Once session 1 is reminded on the server and the list is pulled, tapping its row shows
        // the join-soon banner instead.
        remind(1, true);
        pull();
        host.waitFor("the reminder from the server", () -> switchOf(1).isChecked(), 5000);
        row(1).performClick();
        host.waitFor("the join-soon banner", () -> showing("You can join the session soon") && !showing(JOIN), 2000);

        String uuid = uuid(0);
        // Tapping the row of the started session joins it just like the join button.
        row(0).performClick();
        assertDatesOpenedFor(uuid);
    }

    @Test
    public void deniedPermissionsShowTheirMessageAndTheWayToSettings() throws Exception {
        openSessions(0);
        host.waitFor("the join button", () -> showing(JOIN), 3000);
        sessions.joinSession.performClick();
        host.pump(100);
        ShadowActivity.PermissionsRequest request = shadowOf(sessions).getLastRequestedPermission();
        // The request must use the app's request code and its full permission list, which the
        // two-entry result arrays below answer one by one.
        assertEquals(1002, request.requestCode);
        assertArrayEquals(Permissions.permissions, request.requestedPermissions);
        // The system's reply is simulated by calling the callback directly, with both permissions
        // denied.
        sessions.onRequestPermissionsResult(1002, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        host.pump(200);
        assertEquals("Camera or microphone permission was denied.", ShadowToast.getTextOfLatestToast());
        // The last external intent opens the app details settings for this package, and the dates
        // screen never opens.
        Intent settings = host.external.get(host.external.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:love.weezee", settings.getDataString());
        assertFalse(host.top() instanceof DatesActivity);

        // Once denied, the system asks for the rationale first; its OK asks again, and granting opens the dates.
        shadowOf(AppHost.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        sessions.joinSession.performClick();
        host.pump(300);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        assertEquals(sessions.getString(R.string.camera_and_microphone_permission),
                shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump(100);
        ShadowActivity.PermissionsRequest again = shadowOf(sessions).getLastRequestedPermission();
        // A new request object proves that the rationale's OK asked for the permissions again.
        assertNotSame(request, again);
        // The permissions are granted before the reply so that any later check of the real
        // permission state agrees with it.
        grantPermissions();
        sessions.onRequestPermissionsResult(1002, again.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertDatesOpenedFor(uuid(0));
    }
}
