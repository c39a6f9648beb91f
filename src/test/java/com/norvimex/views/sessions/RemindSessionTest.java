/*
 * Remind and unremind sessions through the switch on each row of the sessions list. Turning a
 * switch on asks a confirm until one has been accepted; with notifications off, a second dialog
 * offers the settings, and either answer still sets the reminder. Turning a switch off asks
 * nothing. When the backend fails, the switch returns to its former state, even for a row whose
 * view was scrolled away in the meantime. Server state is checked with the base class's
 * remindedOnServer and waitReminded.
 */
package com.norvimex.views.sessions;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Remind and unremind a session with its switch. */
public class RemindSessionTest extends SessionsTestBase {

    /**
     * Dialogs are found by the exact text of their message view, so these strings must match the
     * app's text.
     */
    private static final String CONFIRM = "Do you want a reminder when this session starts?";
    private static final String NOTIFICATIONS = "Notifications are turned off. Turn them on to hear about your sessions and matches.";

    /** Waits for the dialog that shows this message and clicks one of its buttons. */
    private void answer(String message, int button) {
        host.waitForText(message, 5000);
        // Only the dialog showing this message is clicked, since the confirm and the notifications
        // dialog can be open together.
        for (Dialog d : host.dialogs()) {
            if (message.equals(((TextView) d.findViewById(R.id.message)).getText().toString())) {
                d.findViewById(button).performClick();
            }
        }
        host.waitFor("the dialog to close", () -> !showing(message), 3000);
        // The short pump lets the reply to the click be handled before the test goes on.
        host.pump(100);
    }

    @Test
    public void remindsAfterTheConfirmAndUnremindsWithTheSwitch() throws Exception {
        openSessions();
        touchSwitch(1);
        answer(CONFIRM, R.id.buttonYes);
        waitReminded(1, true);

        touchSwitch(1);
        waitReminded(1, false);
        assertTrue(host.dialogs().isEmpty());
    }

    @Test
    public void confirmsOnlyTheFirstTimeAndAsksForNotifications() throws Exception {
        // Notifications are turned off before the screen opens, so the app sees them off from the
        // start.
        shadowOf(AppHost.app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        openSessions();
        touchSwitch(2);
        answer(CONFIRM, R.id.buttonNo);
        host.pump(500);
        // Declining leaves the switch off and nothing reminded on the server.
        assertFalse(switchOf(2).isChecked());
        assertFalse(remindedOnServer(2));

        touchSwitch(2);
        // A declined confirm does not count: the next turn-on asks again, and after Yes the
        // notifications dialog follows; No there still sets the reminder.
        answer(CONFIRM, R.id.buttonYes);
        answer(NOTIFICATIONS, R.id.buttonNo);
        waitReminded(2, true);
        touchSwitch(2);
        waitReminded(2, false);

        // Once a confirm has been accepted, turning on goes straight to the notifications dialog,
        // whose Yes opens this app's details in the settings.
        touchSwitch(2);
        host.waitForText(NOTIFICATIONS, 5000);
        assertFalse(showing(CONFIRM));
        answer(NOTIFICATIONS, R.id.buttonYes);
        waitReminded(2, true);
        Intent settings = host.external.get(host.external.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", "love.weezee", null), settings.getData());
    }

    @Test
    public void setsTheSwitchBackWhenTheBackendFails() throws Exception {
        openSessions(0);
        // Session 0 starts reminded; with the backend stopped, turning it off fails and the switch
        // stays on.
        assertTrue(switchOf(0).isChecked());
        backend.stop();

        touchSwitch(0);
        host.waitForText("Error connection", 5000);
        assertTrue(switchOf(0).isChecked());
        answer("Error connection", R.id.buttonOk);

        touchSwitch(1);
        answer(CONFIRM, R.id.buttonYes);
        host.waitForText("Error connection", 5000);
        // A failed turn-on after the confirm puts the switch back to off.
        assertFalse(switchOf(1).isChecked());
    }

    @Test
    @Config(qualifiers = "h300dp") // a short screen, where the list scrolls
    public void aFailedReminderReachesARowScrolledAwayAsUnset() throws Exception {
        openSessions();
        RecyclerView list = sessions.findViewById(R.id.sessionList);
        touchSwitch(0);
        synchronized (backend) { // the reply waits while the row scrolls away and the backend goes down
            answer(CONFIRM, R.id.buttonYes);
            // Scrolling to the last row recycles the first row's view, so the failure must be kept
            // in the list data, not only in that view.
            list.scrollToPosition(sessions.adapter.getItemCount() - 1);
            host.waitFor("the first row to scroll away", () -> row(0) == null, 3000);
            backend.stop();
        }
        host.waitForText("Error connection", 5000);
        list.scrollToPosition(0);
        host.waitFor("the first row back", () -> row(0) != null, 3000);
        // Bound again after scrolling back, the row must show the failed reminder as unset.
        assertFalse(switchOf(0).isChecked());
    }
}
