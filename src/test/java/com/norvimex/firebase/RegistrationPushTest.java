/*
 * Delivers a registration-notification push with an empty payload straight to the messaging
 * service and checks which screen acts on it. From sessions it opens RegistrationActivity showing
 * the register_required text. From profile, one registration screen opens, and a second push while
 * it is on top adds no second one. While the dates screen is open nothing opens until the user
 * confirms leaving.
 */
package com.norvimex.firebase;

import android.Manifest;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.dates.DatesActivity;
import com.norvimex.views.profile.ProfileActivity;
import com.norvimex.views.registration.RegistrationActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A registration push opens the add-e-mail-and-password screen; the dates screen defers it until the user leaves. */
public class RegistrationPushTest extends AppTestBase {

    private static void registrationPush() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app").addData("type", "registration-notification").addData("payload", "{}").build());
    }

    private long registrationScreens() {
        // Counts every RegistrationActivity in the host's activity list, so a duplicate behind the
        // top one is counted too.
        return host.activities().stream().filter(a -> a instanceof RegistrationActivity).count();
    }

    @Test
    public void registrationPushOpensRegistrationScreen() throws IOException {
        startSignedIn(registerDevice("Gina", "F", 26));
        host.waitForActivity(SessionsActivity.class, 10000);
        registrationPush();
        host.waitForActivity(RegistrationActivity.class, 5000);
        host.waitForText(AppHost.app().getString(R.string.register_required), 5000);
    }

    @Test
    public void onlyTheShowingScreenTakesThePushUp() throws IOException {
        startSignedIn(registerDevice("Hugo", "M", 33));
        host.waitForActivity(SessionsActivity.class, 10000);
        host.top().findViewById(R.id.leftContainer).performClick();
        host.waitForActivity(ProfileActivity.class, 5000);
        registrationPush();
        host.waitForActivity(RegistrationActivity.class, 5000);
        // The extra 500 ms gives a second RegistrationActivity time to start if a screen behind
        // had also reacted.
        host.pump(500);
        assertEquals(1, registrationScreens());

        registrationPush();
        host.pump(500);
        assertEquals(1, registrationScreens());
        assertTrue(host.top() instanceof RegistrationActivity);
    }

    @Test
    public void datesScreenOpensRegistrationWhenUserLeaves() throws IOException {
        String deviceId = registerDevice("Iris", "F", 24);
        String token = loginDevice(deviceId);
        JsonObject open = new JsonObject();
        open.add("session_uuid", rpc("app_auth_get_session_list", token, new JsonObject()).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("uuid"));
        rpc("app_auth_reminder_session", token, open);
        // Granted before launch; the test expects the join click to open the dates screen
        // directly.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        startSignedIn(deviceId);
        host.waitForActivity(SessionsActivity.class, 10000);
        // A one-second pump lets the sessions screen settle before joinSession is looked up on the
        // top activity.
        host.pump(1000);
        host.top().findViewById(R.id.joinSession).performClick();
        host.waitForActivity(DatesActivity.class, 5000);

        registrationPush();
        // After a second of pumping there is still no registration screen and dates stays on top:
        // the push is held rather than acted on at once.
        host.pump(1000);
        assertEquals(0, registrationScreens());
        assertTrue(host.top() instanceof DatesActivity);

        // Back asks a question first. Yes on it leaves the dates screen, and only then does
        // RegistrationActivity appear.
        host.top().onBackPressed();
        host.waitFor("the exit question", () -> !host.dialogs().isEmpty(), 5000);
        host.dialogs().get(0).findViewById(R.id.buttonYes).performClick();
        host.waitForActivity(RegistrationActivity.class, 10000);
    }
}
