/*
 * Tests the matches list, reached through sessions and last users after Adam and Bea matched on a
 * date. Bea's messages are sent straight to the backend with her token, then shown on Adam's
 * screen after a load or a pull-to-refresh. Swipe and refresh gestures are triggered by reading
 * the private callback and listener of the list's ItemTouchHelper and the SwipeRefreshLayout and
 * calling them directly. The tests cover opening a chat from a row, an unmatch by swipe confirmed
 * on both accounts, and a refused unmatch that slides the row back.
 */
package com.norvimex.views.matches;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.utils.MaskedLayout;
import com.norvimex.views.chat.ChatActivity;
import com.norvimex.views.last_users.LastUsersActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MatchesTest extends AppTestBase {

    private String adamToken, beaToken;

    /** Adam and Bea match on a date (Bea may write first); Adam signs in and goes on from the sessions through the singles to his matches. */
    private MatchesActivity matchesAfterAMatch(String... beaWrote) throws Exception {
        // adamToken and beaToken are kept in fields for the later matchCount and unmatch calls.
        String adam = registerDevice("Adam", "M", 30);
        adamToken = loginDevice(adam);
        beaToken = loginDevice(registerDevice("Bea", "F", 27));
        meet(adamToken, beaToken, true);
        // Bea's messages are sent before Adam's app starts, so the first load of the list already
        // holds them.
        for (String text : beaWrote) beaWrites(text);
        startSignedIn(adam);
        SessionsActivity sessions = host.waitForActivity(SessionsActivity.class, 15000);
        host.pump(200);
        sessions.findViewById(R.id.rightContainer).performClick();
        host.waitForActivity(LastUsersActivity.class, 5000).findViewById(R.id.rightContainer).performClick();
        return host.waitForActivity(MatchesActivity.class, 5000);
    }

    /** Bea writes to Adam, as her phone would (the app sends texts Java-escaped). */
    private void beaWrites(String text) throws Exception {
        JsonObject message = new JsonObject();
        // Takes the chat room of the first entry in Bea's own matches list, which is Adam's after
        // a single match.
        message.add("chat_room_uuid", rpc("app_auth_get_matches_list", beaToken, new JsonObject()).getAsJsonArray().get(0).getAsJsonObject().get("chat_room_uuid"));
        message.addProperty("message", text);
        rpc("app_auth_send_chat_message", beaToken, message);
    }

    private static RecyclerView.ViewHolder row(MatchesActivity screen, int position) {
        return screen.<RecyclerView>findViewById(R.id.matchesList).findViewHolderForAdapterPosition(position);
    }

    /** A left swipe of the row as the list's ItemTouchHelper reports it to its callback: drawn moved out, then swiped. */
    private void swipe(MatchesActivity screen, int position) throws Exception {
        RecyclerView list = screen.findViewById(R.id.matchesList);
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        // Assumes the list's first item decoration is the ItemTouchHelper, and reads its callback
        // by reflection.
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder row = row(screen, position);
        // A dX of minus the row's width draws the row as fully moved out to the left before
        // onSwiped is reported.
        callback.onChildDraw(new Canvas(), list, row, -row.itemView.getWidth(), 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        callback.onSwiped(row, ItemTouchHelper.LEFT);
    }

    /** The pull-to-refresh gesture as the layout reports it to its listener. */
    private static void pullToRefresh(MatchesActivity screen) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipeRefresh))).onRefresh();
    }

    private int matchCount(String token) throws Exception {
        return rpc("app_auth_get_matches_list", token, new JsonObject()).getAsJsonArray().size();
    }

    @Test
    public void listsMatchesRefreshesOpensAChatAndUnmatchesBySwipe() throws Exception {
        MatchesActivity matches = matchesAfterAMatch("Hi Adam");
        host.waitForText("Bea", 5000);
        host.waitForText("Hi Adam", 5000);

        beaWrites("Still there?");
        pullToRefresh(matches);
        host.waitForText("Still there?", 5000);

        row(matches, 0).itemView.performClick();
        ChatActivity chat = host.waitForActivity(ChatActivity.class, 5000);
        assertEquals("Bea", chat.getIntent().<MatchModelResponse>getParcelableExtra("match_model").getDeviceUsername());
        chat.onBackPressed();
        host.waitForActivity(MatchesActivity.class, 5000);
        // The pump lets the returned screen settle before the swipe reads its row.
        host.pump(500);

        swipe(matches, 0);
        host.waitFor("the row to go", () -> matches.<RecyclerView>findViewById(R.id.matchesList).getAdapter().getItemCount() == 0, 5000);
        // Both sides' lists must be empty, so the unmatch reached the backend for the pair.
        assertEquals(0, matchCount(adamToken));
        assertEquals(0, matchCount(beaToken));
    }

    @Test
    public void aRefusedUnmatchSlidesTheRowBackWithTheMessageAndMessagesAreUnescaped() throws Exception {
        // In Java source this string holds literal backslash sequences, the way the app sends
        // text. The screen is expected to show a real newline and plain quotes.
        MatchesActivity screen = matchesAfterAMatch("Line one\\nLine \\\"two\\\"");
        host.waitForText("Line one\nLine \"two\"", 5000);

        JsonObject unmatch = new JsonObject();
        unmatch.addProperty("user_id", userId(adamToken));
        // Bea unmatches first, so Adam's later swipe is refused with "Match not found".
        rpc("app_auth_unmatch_by_date_user", beaToken, unmatch);
        MaskedLayout mask = row(screen, 0).itemView.findViewById(R.id.backgroundView);
        Field bounds = MaskedLayout.class.getDeclaredField("bounds");
        bounds.setAccessible(true);
        swipe(screen, 0);
        // Right after the swipe is drawn, the mask's bounds have a positive width.
        assertTrue(((RectF) bounds.get(mask)).width() > 0);
        host.waitForText("Match not found", 5000);
        assertEquals(1, screen.<RecyclerView>findViewById(R.id.matchesList).getAdapter().getItemCount());
        assertEquals("Bea", ((TextView) row(screen, 0).itemView.findViewById(R.id.userName)).getText().toString());
        // Once the refusal is shown, the row is back and its mask's width is 0.
        assertEquals(0f, ((RectF) bounds.get(mask)).width(), 0f);
    }
}
