/*
 * Covers the lost-password flow in two halves. A request screen, reached from the login screen,
 * sends a reset link by e-mail; a change screen is opened from that link as a VIEW intent. The
 * test backend records the last link for each address, so the tests open it as the user would.
 * assertNothingSent is how the tests prove a form rule held a request back.
 */
package com.norvimex.views.change_password;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.login.LoginActivity;
import com.norvimex.views.send_me_password.SendMePasswordActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;

import java.io.IOException;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LostPasswordTest extends AppTestBase {

    private static final String EMAIL = "anna@example.com";

    /**
     * Opens the link through the host as an outside VIEW intent and waits until the
     * change-password screen is on top.
     */
    private void openLink(String link) {
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        host.waitForActivity(ChangePasswordActivity.class, 3000);
    }

    private void setPassword(String password, String repeat) {
        type(R.id.newPassword, password);
        type(R.id.repeatNewPassword, repeat);
        click(R.id.buttonChangePasswordSend);
    }

    /**
     * A request that went out would show a dialog or move to another screen. After one second, the
     * same top screen and an empty dialog list mean nothing was sent.
     */
    private void assertNothingSent(Class<?> screen) {
        host.pump(1000);
        assertTrue(screen.isInstance(host.top()));
        assertTrue(host.dialogs().isEmpty());
    }

    /** A returning e-mail user goes from the login screen to the lost-password screen. */
    private void openSendMePassword() throws IOException {
        registerEmail("Anna", EMAIL, "secret1");
        // With the device marked as logged in before, the launch is expected to land on the login
        // screen after the splash.
        prefs().setWasLoggedIn();
        host.launch();
        afterSplash(LoginActivity.class);
        click(R.id.forgotPassword);
        host.waitForActivity(SendMePasswordActivity.class, 3000);
    }

    @Test
    public void linkFromTheRequestSetsANewPasswordThatLogsIn() throws IOException {
        openSendMePassword();
        type(R.id.email, EMAIL);
        click(R.id.buttonSend);
        host.waitForText(AppHost.app().getString(R.string.password_sent), 5000);
        assertTrue(host.texts().contains(AppHost.app().getString(R.string.success)));
        click(R.id.buttonOk);
        host.waitForActivity(LoginActivity.class, 3000);

        openLink(backend.lastLostPasswordLink(EMAIL));
        setPassword("newSecret", "newSecret");
        // A successful change must leave the login screen as the only activity, with the change
        // screen and the earlier screens gone.
        host.waitFor("login alone", () -> host.top() instanceof LoginActivity && host.activities().size() == 1, 5000);
        type(R.id.email, EMAIL);
        type(R.id.password, "newSecret");
        click(R.id.buttonLoginOkay);
        host.waitForActivity(SessionsActivity.class, 5000);
    }

    @Test
    public void requestNeedsAnAccountsEmail() throws IOException {
        openSendMePassword();
        // "anna@" fails the address rule, so no request is made. An address with no account
        // reaches the backend and shows the backend's error.
        type(R.id.email, "anna@");
        click(R.id.buttonSend);
        assertNothingSent(SendMePasswordActivity.class);
        type(R.id.email, "bob@example.com");
        click(R.id.buttonSend);
        host.waitForText("No account with this e-mail", 5000);
    }

    @Test
    public void changeNeedsMatchingPasswordsAndAnUnusedLink() throws IOException {
        registerEmail("Anna", EMAIL, "secret1");
        // This link has no token parameter, so even a valid, matching pair sends nothing.
        openLink("weezee://change-password");
        setPassword("newSecret", "newSecret");
        assertNothingSent(ChangePasswordActivity.class);

        // Requests a link directly over RPC and spends its token by changing the password to
        // other1, so the link is already used when the app opens it.
        rpc("app_auth_lost_password_request", null, credentials(EMAIL, null));
        String link = backend.lastLostPasswordLink(EMAIL);
        JsonObject use = new JsonObject();
        use.addProperty("lost_change_password_token", Uri.parse(link).getQueryParameter("lost_password_token"));
        use.addProperty("password", "other1");
        rpc("app_auth_lost_change_password", null, use);
        // SINGLE_TOP hands the link to the change screen already on top instead of stacking a new
        // one, which the one-activity check at the end relies on.
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // A mismatched pair and then a three-character pair are both held back by the form rules
        // before the backend sees them.
        setPassword("newSecret", "newSecreT");
        setPassword("abc", "abc");
        assertNothingSent(ChangePasswordActivity.class);
        setPassword("newSecret", "newSecret");
        host.waitForText("This link is not valid or was already used", 5000);
        assertEquals(1, host.activities().size());
    }
}
