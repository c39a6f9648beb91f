package com.norvimex.views.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.login.LoginActivity;
import com.norvimex.views.register.RegisterActivity;
import com.norvimex.views.sessions.SessionsActivity;
import com.norvimex.views.tutorial.TutorialActivity;

import org.junit.Test;

import java.io.IOException;

import backend.BackendServer;
import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class SplashRoutesTest extends AppTestBase {

    private static JsonObject device(String deviceId) {
        JsonObject p = new JsonObject();
        p.addProperty("device_id", deviceId);
        return p;
    }

    private long count(Class<? extends Activity> type) {
        return host.activities().stream().filter(type::isInstance).count();
    }

    @Test
    public void firstRunOpensRegisterWithTheTutorialOnTopOnlyOnce() {
        host.launch();
        afterSplash(TutorialActivity.class);
        assertEquals(2, host.activities().size());
        assertTrue(host.activities().get(0) instanceof RegisterActivity);

        host.launch();
        afterSplash(RegisterActivity.class);
        assertEquals(1, count(TutorialActivity.class));
    }

    @Test
    public void storedSessionIsValidatedOrRefreshedElseLogin() throws IOException {
        JsonObject tokens = rpc("app_auth_login_device", null, device(registerDevice("Anna", "F", 25))).getAsJsonObject();
        prefs().setWasLoggedIn();
        prefs().setAccessToken(tokens.get("access_token").getAsString());
        prefs().setRefreshToken(tokens.get("refresh_token").getAsString());
        host.launch();
        afterSplash(SessionsActivity.class);

        backend.expireTokens(1);
        host.launch();
        afterSplash(SessionsActivity.class);
        assertNotEquals(tokens.get("access_token").getAsString(), prefs().getAccessToken());
        assertEquals(2, count(SessionsActivity.class));

        backend.expireTokens(1);
        prefs().setRefreshToken("stale");
        host.launch();
        afterSplash(LoginActivity.class);
    }

    @Test
    public void bannedUserGetsTheBanDialogWhoseSupportButtonMailsSupport() throws IOException {
        String banned = AppHost.app().getString(R.string.banned_content);
        host.start(new Intent(AppHost.app(), SplashActivity.class).putExtra("Error", "banned").putExtra("user_id", 7));
        host.waitForText(banned, 3000);
        click(R.id.buttonSupport); // no mail app on the phone
        host.waitForText(AppHost.app().getString(R.string.client_not_found), 3000);

        installMailApp();
        String deviceId = registerDevice("Anna", "F", 25);
        backend.ban(1);
        startSignedIn(deviceId);
        host.waitForText(banned, 3000);
        click(R.id.buttonSupport);
        assertEquals(1, host.external.size());
        Intent mail = host.external.get(0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("user_id: 1", mail.getStringExtra(Intent.EXTRA_TEXT));
        host.pump(2500);
        assertTrue(host.top() instanceof SplashActivity);
    }

    @Test
    public void unreachableBackendShowsTheConnectionErrorWhoseOkRetries() throws IOException {
        String deviceId = registerDevice("Anna", "F", 25);
        backend.stop();
        startSignedIn(deviceId);
        host.waitForText("Check your internet connection. Try again", 5000);
        host.pump(2500);
        assertTrue(host.top() instanceof SplashActivity);

        backend = new BackendServer(AppHost.PORT, settings());
        backend.start();
        JsonObject again = device(deviceId);
        again.addProperty("sex_type", "F");
        again.addProperty("device_username", "Anna");
        rpc("app_auth_register_device", null, again);
        click(R.id.buttonOk);
        afterSplash(SessionsActivity.class);
    }

    @Test
    public void unknownDeviceIsResetAndTakesTheFirstRunRoute() {
        prefs().setHaveTutorial();
        startSignedIn("unknown-device");
        afterSplash(TutorialActivity.class);
        assertTrue(host.activities().get(0) instanceof RegisterActivity);
        assertTrue(TextUtils.isEmpty(prefs().getDeviceId()));
    }
}
