/*
 * Drives the chat screen against the test backend. matchesWith registers Adam and one device user
 * per name, gives each partner an avatar, matches them on dates and walks Adam from sessions
 * through last users to his matches. Adam acts through the UI, while the partners act only over
 * RPC with the tokens kept in tokens. So each test mixes screen actions with backend checks of the
 * room's history, pushes and matches. openChat, send and report are the UI side; room, writes,
 * history and invites read or write the partner's side of the one shared room.
 */
package com.norvimex.views.chat;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.last_users.LastUsersActivity;
import com.norvimex.views.matches.MatchesActivity;
import com.norvimex.views.photo.PhotoActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTestBase {

    /**
     * Adam's access token, set by matchesWith; tests use it to get his user id.
     */
    private String adamToken;
    /**
     * Maps a partner's name to her access token. A name repeated in a later call would replace the
     * earlier token.
     */
    private final Map<String, String> tokens = new HashMap<>();

    /** Adam matches on dates with each named woman (each with an avatar), signs in and opens his matches. */
    private MatchesActivity matchesWith(String... names) throws Exception {
        String adam = registerDevice("Adam", "M", 30);
        adamToken = loginDevice(adam);
        for (String name : names) {
            // Each partner signs in, uploads an avatar and meets Adam, which gives Adam one match
            // per name.
            tokens.put(name, loginDevice(registerDevice(name, "F", 27)));
            uploadAvatar(tokens.get(name));
            meet(adamToken, tokens.get(name), true);
        }
        startSignedIn(adam);
        // The first screen after sign-in gets the longest wait, 15 seconds, and a short pump
        // before its right container is clicked.
        SessionsActivity sessions = host.waitForActivity(SessionsActivity.class, 15000);
        host.pump(200);
        // The right container on the sessions screen leads to last users, and that screen's right
        // container leads to the matches.
        sessions.findViewById(R.id.rightContainer).performClick();
        host.waitForActivity(LastUsersActivity.class, 5000).findViewById(R.id.rightContainer).performClick();
        MatchesActivity matches = host.waitForActivity(MatchesActivity.class, 5000);
        // The matches list counts as ready once the first name shows.
        host.waitForText(names[0], 5000);
        return matches;
    }

    private ChatActivity openChat(MatchesActivity matches, String name) {
        host.pump(300);
        RecyclerView list = matches.findViewById(R.id.matchesList);
        // Only rows already laid out as children are searched, so the named match must be on
        // screen. A name that matches no row leaves the wait for ChatActivity to time out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).<TextView>findViewById(R.id.userName).getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        ChatActivity chat = host.waitForActivity(ChatActivity.class, 5000);
        // The chat counts as loaded once its new-message layout is visible.
        host.waitFor("the chat to load", () -> chat.findViewById(R.id.newMessageLayout).getVisibility() == View.VISIBLE, 5000);
        return chat;
    }

    private JsonObject room(String name) throws Exception {
        JsonObject room = new JsonObject();
        // Takes the partner's first match. Each partner matched only Adam, so index 0 is their
        // shared room, and the result holds just its chat_room_uuid.
        room.add("chat_room_uuid", rpc("app_auth_get_matches_list", tokens.get(name), new JsonObject()).getAsJsonArray().get(0).getAsJsonObject().get("chat_room_uuid"));
        return room;
    }

    private void writes(String name, String text) throws Exception {
        JsonObject message = room(name);
        message.addProperty("message", text);
        rpc("app_auth_send_chat_message", tokens.get(name), message);
    }

    private JsonArray history(String name) throws Exception {
        return rpc("app_auth_get_chat_room_messages", tokens.get(name), room(name)).getAsJsonObject().getAsJsonArray("data");
    }

    private long invites(String name) throws Exception {
        // Counts the pushes to the partner whose type is the chat invite. The tests expect one
        // invite however many messages Adam sends.
        return backend.pushes(userId(tokens.get(name))).stream().filter(p -> p.get("type").getAsString().equals("user-invited-to-chat-notification")).count();
    }

    private void send(ChatActivity chat, String text) {
        chat.<EditText>findViewById(R.id.newMessage).setText(text);
        chat.findViewById(R.id.sendMessage).performClick();
    }

    private String input(ChatActivity chat) {
        return chat.<EditText>findViewById(R.id.newMessage).getText().toString();
    }

    /** The horizontal gravity of the cell that shows text: the side its message stands on. */
    private int side(ChatActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.messageList);
        for (int i = 0; i < list.getChildCount(); i++) {
            LinearLayout cell = (LinearLayout) list.getChildAt(i);
            if (cell.<TextView>findViewById(R.id.text).getText().toString().equals(text)) return cell.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        }
        return -1;
    }

    private Dialog report(ChatActivity chat) {
        chat.findViewById(R.id.reportButton).performClick();
        host.waitFor("the report dialog", () -> !host.dialogs().isEmpty(), 5000);
        return host.dialogs().get(0);
    }

    @Test
    public void showsTheHistoryLiveMessagesAndSendsWithAnInvite() throws Exception {
        MatchesActivity matches = matchesWith("Bea");
        writes("Bea", "Hi Adam");
        ChatActivity chat = openChat(matches, "Bea");
        host.waitForText("Hi Adam", 5000);

        writes("Bea", "How are you?");
        host.waitForText("How are you?", 8000);

        send(chat, "Fine");
        // A sent message clears the input field.
        assertEquals("", input(chat));
        host.waitForText("Fine", 8000);
        // Bea's two messages come first, so Adam's reply is at index 2.
        assertEquals("Fine", history("Bea").get(2).getAsJsonObject().get("message").getAsString());
        assertEquals(1, invites("Bea"));
        // The partner's messages stand at the start and Adam's at the end.
        assertEquals(Gravity.START, side(chat, "Hi Adam"));
        assertEquals(Gravity.END, side(chat, "Fine"));

        writes("Bea", "In C:\\users"); // a path her client sent unescaped shows as it came, here and in the matches
        host.waitForText("In C:\\users", 8000);
        chat.onBackPressed();
        host.waitForActivity(MatchesActivity.class, 5000);
        host.waitForText("In C:\\users", 5000);
    }

    @Test
    public void sendsOnlyText_escaped_invitesOnceAndClosesWhenBlocked() throws Exception {
        ChatActivity chat = openChat(matchesWith("Bea"), "Bea");
        // Blank text is never sent: the input keeps it and the room's history stays empty.
        send(chat, "   ");
        host.pump(500);
        assertEquals("   ", input(chat));
        assertEquals(0, history("Bea").size());

        // Quotes, a newline, a tab and a backslash show as typed, but the backend stores them
        // escaped. Each quote and backslash gets a leading backslash, and the newline and tab
        // become \n and \t.
        String text = "Say \"hi\"\n\tbye \\o/";
        send(chat, text);
        host.waitForText(text, 8000);
        assertEquals("Say \\\"hi\\\"\\n\\tbye \\\\o/", history("Bea").get(0).getAsJsonObject().get("message").getAsString());
        send(chat, "Again");
        host.waitForText("Again", 8000);
        // Two sends still give only one invite.
        assertEquals(1, invites("Bea"));

        JsonObject block = new JsonObject();
        block.addProperty("user_id", userId(adamToken));
        // After Bea blocks Adam over RPC, his next send shows an error dialog. Its OK button
        // closes the chat and empties the matches list.
        rpc("app_auth_user_block_by_user_id", tokens.get("Bea"), block);
        send(chat, "Hello?");
        host.waitForText("You can't write to this user any more", 5000);
        host.dialogs().get(0).findViewById(R.id.buttonOk).performClick();
        MatchesActivity matches = host.waitForActivity(MatchesActivity.class, 5000);
        host.waitFor("Bea to leave the matches", () -> matches.<RecyclerView>findViewById(R.id.matchesList).getAdapter().getItemCount() == 0, 5000);
    }

    @Test
    public void opensThePartnersPhotoAndDeletesTheMatchFromTheReport() throws Exception {
        ChatActivity chat = openChat(matchesWith("Bea"), "Bea");
        // The center container opens the partner's photo screen with her name and user id as
        // extras, and back returns to the same chat instance.
        chat.findViewById(R.id.centerContainer).performClick();
        PhotoActivity photo = host.waitForActivity(PhotoActivity.class, 5000);
        assertEquals("Bea", photo.getIntent().getStringExtra("user_name"));
        assertEquals(userId(tokens.get("Bea")), photo.getIntent().getIntExtra("user_id", 0));
        photo.onBackPressed();
        assertTrue(host.waitForActivity(ChatActivity.class, 5000) == chat);

        host.pump(200);
        Dialog dialog = report(chat);
        assertTrue(host.texts().contains("Please let us know what is wrong with Bea."));
        assertTrue(host.texts().contains("Delete match"));
        // Delete match removes the match on both sides and hands no intent outside the app.
        dialog.findViewById(R.id.delete_match).performClick();
        MatchesActivity matches = host.waitForActivity(MatchesActivity.class, 5000);
        host.waitFor("Bea to leave the matches", () -> matches.<RecyclerView>findViewById(R.id.matchesList).getAdapter().getItemCount() == 0, 5000);
        assertEquals(0, rpc("app_auth_get_matches_list", tokens.get("Bea"), new JsonObject()).getAsJsonArray().size());
        assertTrue(host.external.isEmpty());
    }

    @Test
    public void reportAbuseMailsSupport_aRefusedUnmatchKeepsTheChat_aBlockFromThePhotoClosesIt() throws Exception {
        // A mail app must be installed for the abuse report to hand out a SEND intent.
        installMailApp();
        MatchesActivity matches = matchesWith("Bea", "Cleo", "Dana");

        ChatActivity chat = openChat(matches, "Cleo");
        report(chat).findViewById(R.id.report_abuse).performClick();
        host.waitFor("the abuse report", () -> !host.external.isEmpty(), 5000);
        Intent mail = host.external.get(0);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail body holds Adam's id and Cleo's id on two lines. The report also closes the
        // chat and removes Cleo, leaving two matches.
        assertEquals("user_id: " + userId(adamToken) + "\nreported_user_id: " + userId(tokens.get("Cleo")), mail.getStringExtra(Intent.EXTRA_TEXT));
        host.waitForActivity(MatchesActivity.class, 5000);
        host.waitFor("Cleo to leave the matches", () -> matches.<RecyclerView>findViewById(R.id.matchesList).getAdapter().getItemCount() == 2, 5000);

        chat = openChat(matches, "Bea");
        JsonObject unmatch = new JsonObject();
        unmatch.addProperty("user_id", userId(adamToken));
        // Bea unmatches first, so deleting the match from the app fails with the backend's message
        // and the chat stays open.
        rpc("app_auth_unmatch_by_date_user", tokens.get("Bea"), unmatch);
        report(chat).findViewById(R.id.delete_match).performClick();
        host.waitForText("Match not found", 5000);
        assertTrue(host.top() == chat);
        send(chat, "Still there?"); // a failed send is told, as its text is gone from the input
        host.waitForText("Chat room not found", 5000);
        chat.onBackPressed();
        host.waitForActivity(MatchesActivity.class, 5000);

        chat = openChat(matches, "Dana");
        // Dana is deleted from her photo screen, whose report button shows only after the photo
        // loads. The external count stays at one, the earlier mail.
        chat.findViewById(R.id.centerContainer).performClick();
        PhotoActivity photo = host.waitForActivity(PhotoActivity.class, 5000);
        host.waitFor("the photo to load", () -> photo.findViewById(R.id.reportButton).getVisibility() == View.VISIBLE, 10000);
        photo.findViewById(R.id.reportButton).performClick();
        host.waitFor("the report dialog", () -> !host.dialogs().isEmpty(), 5000);
        host.dialogs().get(0).findViewById(R.id.delete_match).performClick();
        host.waitForActivity(MatchesActivity.class, 5000);
        host.waitFor("only no matches to stay", () -> matches.<RecyclerView>findViewById(R.id.matchesList).getAdapter().getItemCount() == 0, 5000);
        assertEquals(1, host.external.size());
    }
}
