/*
 * Checks the sessions list against the backend's sessions, served from a settings file with
 * sessions starting soon, and the banner above the list. With nothing reminded the banner asks the
 * user to pick a session; otherwise it follows the closest reminded session, in hours, as a
 * running countdown, or as a join button once the countdown ends. Pulls refresh both, and a failed
 * load either shows the connection error or, when the server no longer knows the token, sends the
 * app back through its start to registration.
 */
package com.norvimex.views.sessions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvimex.views.register.RegisterActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;

import backend.BackendServer;
import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The sessions list from the backend, pull to refresh, and the next-session banner. */
public class SessionsListTest extends SessionsTestBase {

    @Override
    protected String settings() {
        return "src/test/resources/backend-sessions-soon.json";
    }

    private String timerText() {
        return sessions.timer.getText().toString();
    }

    @Test
    public void listsTheSessionsAndRefreshesOnPull() throws Exception {
        openSessions();
        JsonArray server = serverSessions();
        assertEquals(3, sessions.adapter.getItemCount());
        // The backend sends start_at with a numeric zone; the row must show the same instant as
        // day, full month name, hours and minutes.
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"), shown = new SimpleDateFormat("d.MMMM - HH:mm");
        for (int i = 0; i < 3; i++) {
            JsonObject session = server.get(i).getAsJsonObject();
            // The number column counts from 1, so row 0 shows "1".
            assertEquals(String.valueOf(i + 1), text(i, R.id.number));
            assertEquals(session.get("name").getAsString(), text(i, R.id.nameSession));
            assertEquals(shown.format(in.parse(session.get("start_at").getAsString())), text(i, R.id.dateSession));
            assertFalse(switchOf(i).isChecked());
        }
        host.waitFor("the pick-session banner", () -> showing("Pick a session below"), 3000);

        remind(1, true);
        pull();
        host.waitFor("the reminder from the server", () -> switchOf(1).isChecked(), 5000);
        // After row 1 is reminded, the banner becomes a countdown between 01:20:00 and 01:39:59
        // and the pick banner goes away; the refresh indicator must have stopped.
        host.waitFor("the countdown to the evening session instead of the pick banner", () -> showing(timerText())
                && timerText().matches("01:[23]\\d:\\d\\d") && !showing("Pick a session below"), 3000);
        assertFalse(sessions.swipeRefresh.isRefreshing());
    }

    @Test
    public void bannerFollowsTheClosestRemindedSession() throws Exception {
        openSessions(2);
        // Tomorrow's session, reminded from the start, shows in whole hours while it is the only
        // one.
        host.waitFor("the hours to tomorrow's session", () -> showing("Your session starts in 23 hours."), 3000);

        // Reminding the session that starts within a minute makes it the closest, so the banner
        // switches to a countdown that must change after 1.5 s.
        remind(0, true);
        pull();
        host.waitFor("the countdown to the soon session instead of the hours", () -> showing(timerText())
                && timerText().matches("00:00:\\d\\d") && !showing("Your session starts in 23 hours."), 5000);
        String first = timerText();
        host.pump(1500);
        assertNotEquals(first, timerText());

        // The countdown is given up to 15 s to reach zero, after which the join button replaces
        // it.
        host.waitFor("the join button once the countdown ends", () -> showing("Join the session") && !showing(timerText()), 15000);

        // With no session reminded, the banner falls back to asking the user to pick one.
        remind(0, false);
        remind(2, false);
        pull();
        host.waitFor("the pick-session banner", () -> showing("Pick a session below") && !showing("Join the session"), 5000);
    }

    @Test
    public void failedLoadsShowTheErrorOrGoBackToTheSplash() throws Exception {
        openSessions();
        backend.stop();
        pull();
        host.waitForText("Error connection", 5000);
        // A failed pull must still stop the refresh indicator.
        assertFalse(sessions.swipeRefresh.isRefreshing());
        host.dialogs().get(0).findViewById(R.id.buttonOk).performClick();

        // A restarted server knows neither the token nor the device: back to the start, which goes on to register.
        backend = new BackendServer(AppHost.PORT, settings());
        // The new server on the same port has lost the token and the device, so the next pull
        // fails authorization; the sessions screen is destroyed and the stored token is cleared.
        backend.start();
        pull();
        host.waitFor("the app's start to route to registration", () -> host.activities().stream().anyMatch(a -> a instanceof RegisterActivity), 8000);
        assertTrue(sessions.isDestroyed());
        assertEquals("", prefs().getAccessToken());
    }
}
