/*
 * Tests the outro screen shown after Anna leaves a session in which she matched Bob. The outro()
 * helper sets that up through DatesTestBase, then checks that the title gives a count of 1 and the
 * grid holds one match. Each test checks the task stack left afterwards. Okay ends on matches over
 * last users. A tap on the match ends on its chat over matches and last users. In both, the outro
 * is gone.
 */
package com.norvimex.views.outro;

import android.widget.GridView;

import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.views.chat.ChatActivity;
import com.norvimex.views.dates.DatesTestBase;
import com.norvimex.views.last_users.LastUsersActivity;
import com.norvimex.views.matches.MatchesActivity;

import org.junit.Test;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The outro after a session: its new matches; okay leads to last users and matches, a tap to the chat. */
public class OutroTest extends DatesTestBase {

    /** Anna and Bob matched in the open session; Anna leaves its dates screen. */
    private OutroActivity outro() throws Exception {
        meet(signIn(), bobToken, true);
        openDates("Open session");
        dates.onBackPressed();
        host.waitForText(dates.getString(R.string.exit_message), 3000);
        click(R.id.buttonYes);
        OutroActivity outro = host.waitForActivity(OutroActivity.class, 5000);
        // The title is formatted with the match count, here 1.
        host.waitForText(outro.getString(R.string.outro_title, 1), 3000);
        assertEquals(1, ((GridView) outro.findViewById(R.id.gridView)).getAdapter().getCount());
        return outro;
    }

    @Test
    public void theOutroShowsTheNewMatchesAndOkayLeadsToLastUsersAndMatches() throws Exception {
        OutroActivity outro = outro();
        click(R.id.buttonOkay);

        host.waitForActivity(MatchesActivity.class, 5000);
        // The activity just below the top one must be LastUsersActivity.
        assertEquals(LastUsersActivity.class, host.activities().get(host.activities().size() - 2).getClass());
        assertFalse(host.activities().contains(outro));
        host.waitForText("Bob", 5000);
    }

    @Test
    public void aTapOnAMatchOpensItsChatOverLastUsersAndMatches() throws Exception {
        OutroActivity outro = outro();
        GridView grid = outro.findViewById(R.id.gridView);
        // The grid cell is built through the adapter, so the click has a view even if the grid has
        // not laid out its children.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        ChatActivity chat = host.waitForActivity(ChatActivity.class, 5000);
        int n = host.activities().size();
        assertEquals(MatchesActivity.class, host.activities().get(n - 2).getClass());
        assertEquals(LastUsersActivity.class, host.activities().get(n - 3).getClass());
        assertFalse(host.activities().contains(outro));
        host.waitForText("Bob", 5000);
        // The chat must be opened with Bob's match, checked by the user id in its parcelable
        // extra.
        assertEquals(bobId, chat.getIntent().<MatchModelResponse>getParcelableExtra("match_model").getUserId());
    }
}
