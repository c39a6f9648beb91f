/*
 * Checks when the push token from FirebaseInstanceId reaches the backend: after a first sign-in,
 * after the splash clears an unknown device id, and when a stored session is reused or refreshed.
 * Each test has MyFirebaseInstanceIdService refresh the token, then waits until the backend's
 * pushToken for the user equals the token read when the test object was built. otherPhoneToken
 * overwrites the backend's value first, so the wait shows that the app sent its token again.
 */
package com.norvimex.firebase;

import android.app.Activity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.register.RegisterActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.UUID;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** A new push token is stored by the instance-id service and sent to the backend after a login. */
public class PushTokenTest extends AppTestBase {

    /**
     * Field initializers run before startHost, so this holds the token as the test starts;
     * awaitBackendToken compares against it.
     */
    private final String token = FirebaseInstanceId.getInstance().getToken();

    private static void refreshToken() {
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
    }

    /** The user's other phone sends its own token, so the backend holds a token that is not this app's. */
    private static void otherPhoneToken(String accessToken) throws IOException {
        JsonObject model = new JsonObject();
        model.addProperty("os_type", "android");
        model.addProperty("token", "other-phone");
        rpc("app_auth_send_push_notification_token", accessToken, model);
    }

    /** Closes the app's screens and starts it again, as after the user swiped it away. */
    private void restart() {
        // Every activity is finished and the looper is pumped for 200 ms before the new host
        // launches, so no screen from the earlier run is left on top.
        for (Activity activity : host.activities()) activity.finish();
        host.pump(200);
        // The field is replaced, so later host calls go to the relaunched app.
        host = new AppHost();
        host.launch();
    }

    private void awaitBackendToken(int userId) {
        // Calling equals on token means no null check is needed while the backend has no token for
        // the user.
        host.waitFor("the backend to keep the push token", () -> token.equals(backend.pushToken(userId)), 10000);
    }

    @Test
    public void newTokenReachesBackendAfterLogin() throws IOException {
        String deviceId = registerDevice("Anna", "F", 27);
        int userId = userId(loginDevice(deviceId));
        refreshToken();
        startSignedIn(deviceId);
        host.waitForActivity(SessionsActivity.class, 10000);
        awaitBackendToken(userId);
    }

    @Test
    public void tokenSurvivesResetOfUnknownDevice() throws IOException {
        // The token is refreshed before launch, together with a device id the backend has never
        // registered.
        refreshToken();
        prefs().setDeviceId(UUID.randomUUID().toString());
        host.launch();
        host.waitFor("the register screen", () -> host.activities().stream().anyMatch(a -> a instanceof RegisterActivity), 10000);
        // The splash sends such a device to registration and clears its id to the empty string,
        // but the push token must stay stored.
        assertEquals("", prefs().getDeviceId());
        assertEquals(token, prefs().getPushToken());

        String deviceId = registerDevice("Bob", "M", 30);
        int userId = userId(loginDevice(deviceId));
        prefs().setDeviceId(deviceId);
        // The registered id is put into prefs by hand and the app is started again, so this
        // sign-in comes from the token kept since the reset.
        restart();
        host.waitForActivity(SessionsActivity.class, 10000);
        awaitBackendToken(userId);
    }

    @Test
    public void storedSessionValidatedOrRefreshedSendsToken() throws IOException {
        String deviceId = registerDevice("Cleo", "F", 25);
        JsonObject login = new JsonObject();
        login.addProperty("device_id", deviceId);
        // Logs in with rpc directly rather than loginDevice, because the refresh_token is needed
        // as well.
        JsonObject tokens = rpc("app_auth_login_device", null, login).getAsJsonObject();
        int userId = userId(tokens.get("access_token").getAsString());
        refreshToken();
        // With these stored, the launch reuses this session instead of logging in by device id.
        prefs().setWasLoggedIn();
        prefs().setAccessToken(tokens.get("access_token").getAsString());
        prefs().setRefreshToken(tokens.get("refresh_token").getAsString());

        // The other phone's token is sent after the session is stored, so only a send from this
        // launch can put this app's token back.
        otherPhoneToken(loginDevice(deviceId));
        host.launch();
        host.waitForActivity(SessionsActivity.class, 10000);
        awaitBackendToken(userId);

        otherPhoneToken(loginDevice(deviceId));
        // The stored access token is no longer valid on restart. The app has to refresh it, and
        // the changed refresh token checked at the end shows that it did.
        backend.expireTokens(userId);
        restart();
        host.waitForActivity(SessionsActivity.class, 10000);
        awaitBackendToken(userId);
        assertNotEquals(tokens.get("refresh_token").getAsString(), prefs().getRefreshToken());
    }
}
