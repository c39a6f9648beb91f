/*
 * Drives the profile screen end to end: each test registers an account on the test backend, opens
 * the profile, clicks its buttons and then checks both the views and the backend through rpc. A
 * device-only account and an e-mail account show different sets of buttons. Logout and delete each
 * go through a confirm dialog that answerConfirm answers. Every step waits through host, because
 * screens, dialogs and backend replies arrive asynchronously.
 */
package com.norvimex.views.profile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.login.LoginActivity;
import com.norvimex.views.register.RegisterActivity;
import com.norvimex.views.registration.RegistrationActivity;
import com.norvimex.views.sessions.SessionsActivity;
import com.norvimex.views.tutorial.TutorialActivity;

import org.junit.Test;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    /**
     * The confirm dialog opens only after the click has been handled, so this waits up to 3 s for
     * any dialog before clicking the given button; clicking at once would find no such view.
     */
    private void answerConfirm(int button) {
        host.waitFor("the confirm", () -> !host.dialogs().isEmpty(), 3000);
        click(button);
    }

    @Test
    public void deviceAccountShowsNameRegisterTutorialAndLegalTerms() throws Exception {
        // A device-only account offers registration and hides the e-mail, change-password and
        // logout views, which need an e-mail account.
        ProfileActivity profile = openProfile(registerDevice("Anna", "F", 30));
        host.waitForText("Anna", 3000);
        assertEquals(View.VISIBLE, profile.buttonRegister.getVisibility());
        assertEquals(View.GONE, profile.emailTV.getVisibility());
        assertEquals(View.GONE, profile.buttonChangePassword.getVisibility());
        assertEquals(View.GONE, profile.buttonLogout.getVisibility());

        // Each screen opened from here is finished so that the profile is on top again before the
        // next click.
        click(R.id.buttonTutorial);
        host.waitForActivity(TutorialActivity.class, 3000).finish();
        host.waitForActivity(ProfileActivity.class, 3000);
        click(R.id.buttonRegister);
        host.waitForActivity(RegistrationActivity.class, 3000).finish();
        host.waitForActivity(ProfileActivity.class, 3000);

        // With no app resolving the link, the click shows the browser-not-found dialog. A browser
        // is then registered for exactly that ACTION_VIEW intent, so the second click starts it,
        // and host.external must record it with the link as its data.
        click(R.id.buttonLegalTerms);
        host.waitForText(profile.getString(R.string.browser_not_found), 3000);
        host.dialogs().get(0).dismiss();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        Uri link = Uri.parse(profile.getString(R.string.legal_terms_link));
        shadowOf(AppHost.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), browser);
        click(R.id.buttonLegalTerms);
        assertEquals(link, host.external.get(host.external.size() - 1).getData());

        // The right container of the header leads to the sessions screen.
        click(R.id.rightContainer);
        host.waitForActivity(SessionsActivity.class, 3000);
    }

    @Test
    public void emailAccountFetchedWhenNotCachedShowsEmailAndAccountButtons() throws Exception {
        startSignedIn(registerEmail("Bea", "bea@example.com", "secret1"));
        host.waitForActivity(SessionsActivity.class, 15000);
        // Clearing the cached user data forces the profile to load it from the backend, which is
        // the path under test.
        prefs().saveUserData(null);
        host.top().findViewById(R.id.leftContainer).performClick();
        ProfileActivity profile = host.waitForActivity(ProfileActivity.class, 5000);
        host.waitForText("bea@example.com", 5000);
        assertTrue(host.texts().contains("Bea"));
        assertEquals(View.VISIBLE, profile.buttonChangePassword.getVisibility());
        assertEquals(View.VISIBLE, profile.buttonLogout.getVisibility());
        assertEquals(View.GONE, profile.buttonRegister.getVisibility());
    }

    @Test
    public void logoutReturnsToLoginAndEndsTheToken() throws Exception {
        openProfile(registerEmail("Cleo", "cleo@example.com", "secret1"));
        // The token is read before logout so the backend can still be asked with it afterwards.
        String token = prefs().getAccessToken();
        click(R.id.buttonLogout);
        answerConfirm(R.id.buttonYes);
        host.waitForActivity(LoginActivity.class, 5000);
        // Only the login screen remains, so logout cleared the whole back stack.
        assertEquals(1, host.activities().size());
        assertEquals("", prefs().getAccessToken());
        // The backend rejecting the old token shows that logout ended the session on the server,
        // not just in the stored prefs.
        assertEquals("invalid-token", rpc("app_auth_get_user_profile", token, new JsonObject()).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void deleteAccountGoesToFirstRunAndRemovesTheAccount() throws Exception {
        String deviceId = registerDevice("Dora", "F", 30);
        openProfile(deviceId);
        click(R.id.deleteAccount);
        answerConfirm(R.id.buttonYes);
        // Deleting restarts the first run: the register screen at the bottom with the tutorial
        // above it, and no device id kept.
        host.waitForActivity(TutorialActivity.class, 8000);
        assertEquals(2, host.activities().size());
        assertTrue(host.activities().get(0) instanceof RegisterActivity);
        assertEquals("", prefs().getDeviceId());
        // Logging in with the old device id must now fail with user-not-found on the backend.
        assertEquals("user-not-found", rpc("app_auth_login_device", null, deviceLogin(deviceId)).getAsJsonObject().get("code").getAsString());
    }

    /**
     * Builds the payload for a device login.
     */
    private static JsonObject deviceLogin(String deviceId) {
        JsonObject login = new JsonObject();
        login.addProperty("device_id", deviceId);
        return login;
    }

    @Test
    public void declinedConfirmsKeepTheAccount() throws Exception {
        String deviceId = registerEmail("Eva", "eva@example.com", "secret1");
        ProfileActivity profile = openProfile(deviceId);
        String token = prefs().getAccessToken();
        click(R.id.buttonLogout);
        // Both confirms are declined; the same profile instance must stay on top with no dialog
        // left.
        answerConfirm(R.id.buttonNo);
        click(R.id.deleteAccount);
        answerConfirm(R.id.buttonNo);
        assertTrue(host.dialogs().isEmpty());
        assertSame(profile, host.top());
        assertEquals(token, prefs().getAccessToken());
        assertEquals("Eva", rpc("app_auth_get_user_profile", token, new JsonObject()).getAsJsonObject().get("device_username").getAsString());
        // A device login reply carries a code field only on failure, so its absence means the
        // account still exists.
        assertFalse(rpc("app_auth_login_device", null, deviceLogin(deviceId)).getAsJsonObject().has("code"));
    }
}
