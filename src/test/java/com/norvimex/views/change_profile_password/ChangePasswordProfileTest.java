/*
 * Tests the password change reached from the profile. openForm registers an e-mail user and opens
 * the change-password screen from the profile; fill types the old, new and repeated password and
 * sends them. Each result is checked against the backend by trying app_auth_login_user, because a
 * login reply carries an access_token only for the current password.
 */
package com.norvimex.views.change_profile_password;

import com.norvimex.AppTestBase;
import com.norvimex.views.profile.ProfileActivity;

import org.junit.Test;

import love.weezee.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ChangePasswordProfileTest extends AppTestBase {

    private ChangePasswordProfileActivity openForm(String email) throws Exception {
        openProfile(registerEmail("Anna", email, "secret1"));
        click(R.id.buttonChangePassword);
        return host.waitForActivity(ChangePasswordProfileActivity.class, 3000);
    }

    private void fill(String old, String password, String repeat) {
        type(R.id.oldPassword, old);
        type(R.id.newPassword, password);
        type(R.id.repeatNewPassword, repeat);
        click(R.id.buttonSend);
    }

    /**
     * True only when the login reply has an access_token field.
     */
    private static boolean logsIn(String email, String password) throws Exception {
        return rpc("app_auth_login_user", null, credentials(email, password)).getAsJsonObject().has("access_token");
    }

    @Test
    public void changedPasswordClosesTheScreenAndLogsIn() throws Exception {
        openForm("anna@example.com");
        // The new password has spaces around it and the repeat has none. The change is still
        // accepted, and the trimmed value is the one that logs in while the old one no longer
        // does.
        fill("secret1", " fresh-pass ", "fresh-pass");
        host.waitForActivity(ProfileActivity.class, 5000);
        assertTrue(logsIn("anna@example.com", "fresh-pass"));
        assertFalse(logsIn("anna@example.com", "secret1"));
    }

    @Test
    public void formRulesHoldTheRequestBack() throws Exception {
        ChangePasswordProfileActivity form = openForm("bea@example.com");
        String[][] held = {
                {"abc", "fresh-pass", "fresh-pass"},   // old password too short
                {"secret1", "fresh-pass", "fresh-pasz"}, // confirmation differs
                {"secret1", "abc", "abc"},              // new password too short
                {"secret1", "secret1", "secret1"}};     // new equals old
        // Each row must be held back: after half a second the same form instance is still on top
        // with no dialog. The repeat value labels a failing row, and the final login shows no row
        // changed the password.
        for (String[] values : held) {
            fill(values[0], values[1], values[2]);
            host.pump(500);
            assertSame(values[2], form, host.top());
            assertTrue(values[2], host.dialogs().isEmpty());
        }
        assertTrue(logsIn("bea@example.com", "secret1"));
    }

    @Test
    public void wrongOldPasswordShowsTheBackendsMessage() throws Exception {
        ChangePasswordProfileActivity form = openForm("cleo@example.com");
        // "secret2" passes the form rules but not the backend. The backend's message shows while
        // the form stays open, and the password stays unchanged.
        fill("secret2", "fresh-pass", "fresh-pass");
        host.waitForText("The current password is wrong", 5000);
        assertSame(form, host.top());
        assertTrue(logsIn("cleo@example.com", "secret1"));
        assertFalse(logsIn("cleo@example.com", "fresh-pass"));
    }
}
