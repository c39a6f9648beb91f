/*
 * Tests the email login screen. openLogin registers an email account, marks the app as previously
 * logged in so that launch leads from the splash to the login screen, and logIn fills both fields
 * and taps the button. The tests cover four outcomes: a success that leaves only the sessions
 * screen, input the button ignores, a wrong password message, and the ban dialog whose support
 * button opens a mail app.
 */
package com.norvimex.views.login;

import android.content.Intent;
import android.text.TextUtils;

import com.norvimex.AppTestBase;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;

import java.io.IOException;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    private void openLogin() throws IOException {
        registerEmail("Anna", "anna@example.com", "secret1");
        // Without this flag, the launch would not be expected to arrive at LoginActivity.
        prefs().setWasLoggedIn();
        host.launch();
        afterSplash(LoginActivity.class);
    }

    private void logIn(String email, String password) {
        type(R.id.email, email);
        type(R.id.password, password);
        click(R.id.buttonLoginOkay);
    }

    @Test
    public void logsInWithEmailAndPassword() throws IOException {
        openLogin();
        // The email has spaces around it, yet login is expected to succeed.
        logIn(" anna@example.com ", "secret1");
        host.waitForActivity(SessionsActivity.class, 5000);
        // Only the sessions screen may remain, so the login screen must have finished.
        assertEquals(1, host.activities().size());
        assertFalse(TextUtils.isEmpty(prefs().getAccessToken()));
    }

    @Test
    public void buttonWaitsForAValidEmailAndALongEnoughPassword() throws IOException {
        openLogin();
        // An email without a full domain, then a three-character password. Neither attempt may
        // leave the screen or show a dialog.
        logIn("anna@example", "secret1");
        logIn("anna@example.com", "abc");
        host.pump(1000);
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(host.dialogs().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheMessageAndABannedUserGetsTheBanDialog() throws IOException {
        openLogin();
        logIn("anna@example.com", "wrong1");
        host.waitForText("Wrong e-mail or password", 5000);
        click(R.id.buttonOk);

        installMailApp();
        // Anna is the only account, and the test expects her id to be 1 in the support mail.
        backend.ban(1);
        logIn("anna@example.com", "secret1");
        host.waitForText(AppHost.app().getString(R.string.banned_content), 5000);
        click(R.id.buttonSupport);
        assertEquals(Intent.ACTION_SENDTO, host.external.get(0).getAction());
        assertEquals("user_id: 1", host.external.get(0).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(host.top() instanceof LoginActivity);
    }
}
