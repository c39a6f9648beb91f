/*
 * Follows a date from Anna's side. openDates enters a session, bobMeetsAnna pairs her with Bob,
 * and backend.dateSeconds sets how long a date lasts, kept short so its end falls inside the
 * waits. The presenter's state and dates list and the date's blur fields are read directly, so the
 * model is checked alongside the views.
 */
package com.norvimex.views.dates;

import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.norvimex.views.dates.block.BlockDialog;

import org.junit.Test;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A date with the second user: name, countdown, like, match, the end of the date; the date messages. */
public class DateTest extends DatesTestBase {

    @Test
    public void aDateShowsThePartnerAndItsCountdownLikesMatchAndEndsAtItsEndTime() throws Exception {
        signIn();
        openDates("Open session");
        host.waitFor("the waiting state", this::waiting, 5000);
        // With a four-second date, after 300 ms the timer must read 00:0, a digit from 0 to 3, a
        // comma and two digits, but not 00:00,00.
        backend.dateSeconds = 4;
        String dateUuid = bobMeetsAnna();

        assertEquals(2, presenter().state);
        assertEquals("Bob", dates.barTitle.getText().toString());
        host.pump(300);
        String left = ((TextView) dates.findViewById(R.id.timerText)).getText().toString();
        assertTrue(left, left.matches("00:0[0-3],\\d\\d") && !left.equals("00:00,00"));

        ImageView like = dates.findViewById(R.id.likeButton);
        // A click swaps the like button from the unlike drawable to the like drawable. Bob then
        // matches Anna over RPC with the date's uuid and sees one match named Anna.
        assertEquals(R.drawable.unlike_button, shadowOf(like.getDrawable()).getCreatedFromResId());
        click(R.id.likeButton);
        assertEquals(R.drawable.like_button, shadowOf(like.getDrawable()).getCreatedFromResId());
        rpc("app_auth_match_by_date_user", bobToken, payload("user_id", userId(prefs().getAccessToken()), "date_uuid", dateUuid));
        JsonArray bobsMatches = rpc("app_auth_get_matches_list", bobToken, payload()).getAsJsonArray();
        assertEquals(1, bobsMatches.size());
        assertEquals("Anna", bobsMatches.get(0).getAsJsonObject().get("device_username").getAsString());

        // When the date's time runs out, the screen returns to waiting and the presenter holds no
        // dates.
        host.waitFor("the end of the date", this::waiting, 8000);
        assertTrue(presenter().dates.isEmpty());
    }

    @Test
    public void inProgressNeedsAFastNetworkAndFinishedGivesWayToTheNextDate() throws Exception {
        signIn();
        String carlToken = loginDevice(registerDevice("Carl", "M", 30));
        openDates("Open session");
        // On EDGE, Bob joining brings the poor internet message and Anna keeps waiting.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        backend.dateSeconds = 3;
        bobJoins();
        host.waitForText(dates.getString(R.string.poor_internet), 5000);
        assertTrue(waiting());
        // After the switch to LTE and Carl's join, the date shown is with Carl, and the presenter
        // holds only that one date.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        rpc("app_auth_join_to_session", carlToken, payload());

        host.waitFor("the next date", () -> date() != null && "Carl".equals(dates.barTitle.getText().toString()), 8000);
        assertEquals(2, presenter().state);
        assertEquals(1, presenter().dates.size());
    }

    @Test
    public void thePartnersBlockStartBlursTheDateItsCancelClearsItAndItsBlockEndsTheDate() throws Exception {
        signIn();
        openDates("Open session");
        String dateUuid = bobMeetsAnna();
        int anna = userId(prefs().getAccessToken());

        // Bob's block start blurs the date with a bitmap frame, shows the wait timer and empties
        // the publisher container. Its cancel removes the blur and puts one view back in that
        // container.
        rpc("app_auth_user_block_start", bobToken, payload("user_id", anna, "date_uuid", dateUuid));
        host.waitFor("the blur", () -> date().blurImage.getVisibility() == View.VISIBLE, 5000);
        assertTrue(presenter().blockInProgress);
        assertEquals(View.VISIBLE, date().timerWaitLayout.getVisibility());
        assertTrue("blurred frame", date().blurImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(0, ((ViewGroup) dates.findViewById(R.id.publisherContainer)).getChildCount());

        rpc("app_auth_user_block_cancel", bobToken, payload("user_id", anna, "date_uuid", dateUuid));
        host.waitFor("the unblur", () -> date().blurImage.getVisibility() == View.GONE, 5000);
        assertTrue(!presenter().blockInProgress && !date().blurred);
        assertEquals(1, ((ViewGroup) dates.findViewById(R.id.publisherContainer)).getChildCount());

        // Bob's full block ends the date and shows the block dialog, found by its tag, with Bob's
        // name.
        rpc("app_auth_user_block", bobToken, payload("user_id", anna, "date_uuid", dateUuid));
        host.waitFor("the waiting state", this::waiting, 5000);
        BlockDialog notice = (BlockDialog) dates.getSupportFragmentManager().findFragmentByTag(BlockDialog.TAG);
        assertEquals("Bob", ((TextView) notice.getDialog().findViewById(R.id.userName)).getText().toString());
    }
}
