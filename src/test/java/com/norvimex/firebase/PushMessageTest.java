/*
 * Runs pushes through the whole path. A test makes the backend send a push to a user and waits for
 * it with awaitPushes. It then hands the same type and payload to MyFirebaseMessagingService and
 * compares the notification texts shown with the alert field of each payload. The backend runs
 * from a temp settings file with three sessions, so a long reminder, a short reminder and a date
 * in the open session can all be set up. Unknown or missing push types must add no notification.
 */
package com.norvimex.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvimex.AppTestBase;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Push messages handed to the messaging service show a notification for the known types. */
public class PushMessageTest extends AppTestBase {

    /** A started session (for dates), one starting within the short reminder lead and one within the long one. */
    @Override
    protected String settings() {
        try {
            // Written afresh for each test, because startHost calls settings() every time;
            // deleteOnExit removes it when the JVM ends.
            File file = File.createTempFile("push-sessions", ".json");
            file.deleteOnExit();
            // Offsets are seconds from now. -60 starts the open session a minute ago with a 7200 s
            // (two-hour) length, 120 puts Soon two minutes out and 1800 puts Later thirty minutes
            // out.
            Files.write(file.toPath(), ("{\"sessions\":[{\"name\":\"Open session\",\"start_offset_seconds\":-60,\"duration_seconds\":7200},"
                    + "{\"name\":\"Soon session\",\"start_offset_seconds\":120},{\"name\":\"Later session\",\"start_offset_seconds\":1800}]}")
                    .getBytes(StandardCharsets.UTF_8));
            return file.getPath();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Hands a push (the FCM data map) to the app's messaging service, as Firebase would. */
    private static void deliver(String type, String payload) {
        // A new service is built and created for every delivery, so no service instance is shared
        // between pushes.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app").addData("type", type).addData("payload", payload).build());
    }

    private static void deliver(JsonObject push) {
        // Replays exactly what the backend queued: the type and the payload, which stays a JSON
        // string because FCM data values are strings.
        deliver(push.get("type").getAsString(), push.get("payload").getAsString());
    }

    private static String alert(JsonObject push) {
        // The expected notification text is the alert field inside the payload JSON.
        return new JsonParser().parse(push.get("payload").getAsString()).getAsJsonObject().get("alert").getAsString();
    }

    /** The texts of the notifications shown, each checked to be on the app's channel under the app's name. */
    private static List<String> notificationTexts() {
        Context app = AppHost.app();
        List<String> texts = new ArrayList<>();
        // Reads every notification posted so far and asserts the channel and title of each while
        // collecting its text, so a wrong channel fails here before any text comparison.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            assertEquals(app.getString(R.string.channel_id), n.getChannelId());
            assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            texts.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        return texts;
    }

    private List<JsonObject> awaitPushes(int userId, int count) {
        // pushes is read again after the wait, so the list holds every push so far and may be
        // longer than count.
        host.waitFor(count + " pushes", () -> backend.pushes(userId).size() >= count, 10000);
        return backend.pushes(userId);
    }

    @Test
    public void sessionReminderPushShowsNotification() throws IOException {
        String deviceId = registerDevice("Dana", "F", 29);
        int userId = userId(loginDevice(deviceId));
        startSignedIn(deviceId);
        host.waitForActivity(SessionsActivity.class, 10000);
        // Waits for the row text, since the list fills only after the sessions load. Rows are then
        // matched by their nameSession text.
        host.waitForText("Later session", 10000);
        RecyclerView list = host.top().findViewById(R.id.sessionList);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Later session".equals(((TextView) list.getChildAt(i).findViewById(R.id.nameSession)).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        // A single ACTION_DOWN at 0,0 with times of 0 is dispatched instead of a click, and it is
        // this touch that brings up the reminder question.
        row.findViewById(R.id.switchDate).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        host.waitFor("the reminder question", () -> !host.dialogs().isEmpty(), 5000);
        // Yes turns the reminder on for Later, 1800 s out, and the test expects a
        // long-notification push from it.
        host.dialogs().get(0).findViewById(R.id.buttonYes).performClick();

        JsonObject push = awaitPushes(userId, 1).get(0);
        assertEquals("long-notification", push.get("type").getAsString());
        deliver(push);
        // Exactly one notification, whose text is the alert of that push.
        assertEquals(Arrays.asList(alert(push)), notificationTexts());
    }

    @Test
    public void inviteAndShortReminderNotifyUnknownTypeDoesNot() throws IOException, InterruptedException {
        String eric = loginDevice(registerDevice("Eric", "M", 31)), fay = loginDevice(registerDevice("Fay", "F", 28));
        // With like set, Eric and Fay end up matched with a chat room, which is where the invite
        // goes.
        meet(eric, fay, true);
        JsonObject invite = new JsonObject();
        invite.add("chat_room_uuid", rpc("app_auth_get_matches_list", eric, new JsonObject()).getAsJsonArray().get(0)
                .getAsJsonObject().get("chat_room_uuid"));
        invite.addProperty("user_id", userId(fay));
        rpc("app_auth_invite_to_chat_room", eric, invite);
        JsonObject soon = new JsonObject();
        // Index 1 is Soon session, 120 s ahead, so the reminder push is expected to be the short
        // kind.
        soon.add("session_uuid", rpc("app_auth_get_session_list", eric, new JsonObject()).getAsJsonObject().getAsJsonArray("data")
                .get(1).getAsJsonObject().get("uuid"));
        rpc("app_auth_reminder_session", eric, soon);

        // Fay is sent the invite and Eric the reminder he asked for.
        JsonObject invited = awaitPushes(userId(fay), 1).get(0), reminded = awaitPushes(userId(eric), 1).get(0);
        assertEquals("user-invited-to-chat-notification", invited.get("type").getAsString());
        assertEquals("short-notification", reminded.get("type").getAsString());
        deliver(invited);
        // Two unknown-type pushes are delivered between the known ones. The final list holds only
        // two texts, so these two must add nothing.
        deliver("chat-message", "{\"alert\":\"Not shown\"}");
        deliver(null, "{\"alert\":\"Not shown\"}"); // no type, as a notification-only message has
        deliver(reminded);
        // Expected texts are the invite's alert and then the reminder's, in the order they were
        // delivered.
        assertEquals(Arrays.asList(alert(invited), alert(reminded)), notificationTexts());
    }
}
