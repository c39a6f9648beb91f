/*
 * Checks that leaving a session goes through the confirm dialog. With new matches, leaving opens
 * the outro with them; during a date with no matches, it returns to sessions and Bob is told the
 * date ended. Both tests keep a reference to the presenter from before leaving, then use
 * reflection on private fields to check that its keep-alive request and its queue have stopped.
 */
package com.norvimex.views.dates;

import com.norvimex.models.net.RecurrentRequest;
import com.norvimex.models.responses.MatchModelResponse;
import com.norvimex.views.outro.OutroActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Leaving the session, with its confirm: the outro with the new matches, or back to sessions. */
public class LeaveTest extends DatesTestBase {

    /**
     * Reads a private field declared on the given class, which may be a superclass of the object's
     * own class.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The keep-alive and the queue of the screen's presenter have both stopped. */
    private static void assertStopped(DatesPresenter p) throws Exception {
        assertTrue((Boolean) field(p.pongRequest, RecurrentRequest.class, "stopped"));
        // longTermTask is looked up on the request manager's runtime class. A null value there is
        // taken to mean the queue is no longer being polled.
        assertNull(field(p.requestManager, p.requestManager.getClass(), "longTermTask"));
    }

    @Test
    public void leavingWithNewMatchesOpensTheOutroAndStopsTheKeepAliveAndTheQueue() throws Exception {
        // Anna and Bob are paired before the dates screen opens. With true, the leave is expected
        // to yield Bob as a new match.
        meet(signIn(), bobToken, true);
        openDates("Open session");
        DatesPresenter p = presenter();
        // Checked before leaving, so the later assertStopped proves that leaving stopped the
        // keep-alive.
        assertFalse((Boolean) field(p.pongRequest, RecurrentRequest.class, "stopped"));

        dates.onBackPressed();
        host.waitForText(dates.getString(R.string.exit_message), 3000);
        click(R.id.buttonYes);

        OutroActivity outro = host.waitForActivity(OutroActivity.class, 5000);
        assertTrue(dates.isFinishing());
        // The outro gets the matches as a parcelable list under "last_matches"; exactly one is
        // expected, and it must be Bob.
        List<MatchModelResponse> matches = outro.getIntent().getParcelableArrayListExtra("last_matches");
        assertEquals(1, matches.size());
        assertEquals(bobId, matches.get(0).getUserId());
        assertStopped(p);
    }

    @Test
    public void theConfirmCanBeDeclinedAndLeavingADateWithoutMatchesEndsItAndReturnsToSessions() throws Exception {
        signIn();
        openDates("Open session");
        bobMeetsAnna();
        DatesPresenter p = presenter();

        // The left bar button opens the same exit confirm as the back key.
        click(R.id.leftContainer);
        host.waitForText(dates.getString(R.string.exit_message), 3000);
        click(R.id.buttonNo);
        host.pump(300);
        assertSame(dates, host.top());
        // Declining closes the dialog and leaves the date running: the presenter state stays 2.
        assertTrue(host.dialogs().isEmpty() && p.state == 2);

        click(R.id.leftContainer);
        click(R.id.buttonYes);
        host.waitForActivity(SessionsActivity.class, 5000);
        assertStopped(p);
        // After Anna leaves, Bob's queue is expected to carry a single "finished" message.
        assertEquals(Collections.singletonList("finished"), bobHears(1));
    }
}
