/*
 * Adds an e-mail and a password to a device account through the registration form, which can be
 * reached three ways: the profile's register button, a splash that reports registration as needed,
 * or a registration push message. All three end in addEmailAndReturnToSessions, which checks that
 * the app is back at sessions alone, is marked as logged in, and that the backend accepts the new
 * e-mail login. The last test covers the form's local rules, a duplicate e-mail and a ban.
 */
package com.norvimex.views.registration;

import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.norvimex.AppTestBase;
import com.norvimex.firebase.MyFirebaseMessagingService;
import com.norvimex.views.profile.ProfileActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddEmailAndPasswordTest extends AppTestBase {

    private void signedInAtSessions() throws IOException {
        startSignedIn(registerDevice("Bob", "M", 30));
        afterSplash(SessionsActivity.class);
    }

    private void pushRegistrationNotification() {
        // The service is built by Robolectric and the message is handed to it directly; its type
        // selects the registration screen and its payload is an empty JSON object.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("type", "registration-notification").addData("payload", "{}").build());
        host.waitForActivity(RegistrationActivity.class, 3000);
    }

    private void fill(String email, String password, String repeat) {
        type(R.id.email, email);
        type(R.id.password, password);
        // The repeat field has to match the password for the send to go through.
        type(R.id.repeatPassword, repeat);
        click(R.id.buttonRegistrationSend);
    }

    /** Sends the form; the app goes back through the splash to sessions, and the e-mail then logs in. */
    private void addEmailAndReturnToSessions() throws IOException {
        fill("bob@example.com", "secret1", "secret1");
        afterSplash(SessionsActivity.class);
        // One activity left means the form and any profile under it were cleared on the way back.
        assertEquals(1, host.activities().size());
        assertTrue(prefs().wasLoggedIn());
        assertTrue(rpc("app_auth_login_user", null, credentials("bob@example.com", "secret1")).getAsJsonObject().has("access_token"));
    }

    @Test
    public void addsEmailFromTheProfile() throws IOException {
        signedInAtSessions();
        click(R.id.leftContainer);
        ProfileActivity profile = host.waitForActivity(ProfileActivity.class, 3000);
        // The profile shows the register button only after it has loaded the user, so the test
        // waits for it before clicking.
        host.waitFor("the register button", () -> profile.findViewById(R.id.buttonRegister).getVisibility() == View.VISIBLE, 5000);
        click(R.id.buttonRegister);
        host.waitForActivity(RegistrationActivity.class, 3000);
        addEmailAndReturnToSessions();
    }

    @Test
    public void addsEmailWhenTheSplashSaysRegistrationIsNeeded() throws IOException {
        // With this flag the backend makes the splash route a signed-in device account to the
        // registration form, which shows the register_required text.
        backend.registrationNeeded = true;
        startSignedIn(registerDevice("Bob", "M", 30));
        afterSplash(RegistrationActivity.class);
        assertTrue(host.texts().contains(AppHost.app().getString(R.string.register_required)));
        addEmailAndReturnToSessions();
    }

    @Test
    public void addsEmailFromThePushMessage() throws IOException {
        signedInAtSessions();
        pushRegistrationNotification();
        addEmailAndReturnToSessions();
    }

    @Test
    public void formRulesBackendErrorAndBan() throws IOException {
        // Another account already owns this e-mail, so the later send with it must be refused by
        // the backend.
        registerEmail("Anna", "taken@example.com", "secret1");
        signedInAtSessions();
        pushRegistrationNotification();
        // A mismatched repeat, an e-mail without a domain ending and a three-letter password must
        // each be refused locally: after a second the form is still on top and no dialog has
        // opened.
        fill("bob@example.com", "secret1", "secret2");
        fill("bob@example", "secret1", "secret1");
        fill("bob@example.com", "abc", "abc");
        host.pump(1000);
        assertTrue(host.top() instanceof RegistrationActivity);
        assertTrue(host.dialogs().isEmpty());

        fill("taken@example.com", "secret1", "secret1");
        host.waitForText("This e-mail is already used", 5000);
        // The error dialog is closed so the next send starts from a bare form.
        click(R.id.buttonOk);
        backend.ban(2);
        fill("bob@example.com", "secret1", "secret1");
        // After the backend is told to ban, the next send shows the banned content, and only one
        // activity remains.
        host.waitForText(AppHost.app().getString(R.string.banned_content), 5000);
        assertEquals(1, host.activities().size());
    }
}
