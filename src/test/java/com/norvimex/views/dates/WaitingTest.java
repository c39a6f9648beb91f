/*
 * Tests the waiting state of a session that has not started, where the right bar button switches
 * between the queue view and a grid of avatars of the other sex. Tapping an avatar opens its photo
 * dialog. Its report button offers a block or an abuse report; both remove the user on the
 * backend, and only the abuse report sends a mail intent. annaSeenByBob checks the backend side by
 * counting the avatars the server lists for Bob.
 */
package com.norvimex.views.dates;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.norvimex.views.dates.avatars.AvatarsFragment;
import com.norvimex.views.dates.avatars.dialogs.PhotoDialog;

import org.junit.Test;

import java.io.IOException;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Waiting in a session that has not started: the avatars of the other sex, the photo and its report. */
public class WaitingTest extends DatesTestBase {

    /**
     * The test expects presenter state 0 while the avatars are showing.
     */
    private GridView showAvatars() {
        click(R.id.rightContainer);
        host.waitFor("the avatars", () -> dates.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof AvatarsFragment, 3000);
        assertEquals(0, presenter().state);
        return dates.findViewById(R.id.gridView);
    }

    /** Taps the first avatar and, once the photo has loaded, its report button. */
    private void reportFirst(GridView grid) {
        // Waits for exactly one avatar, Bob's, before tapping position 0. The report button only
        // becomes visible once the photo has loaded.
        host.waitFor("Bob's avatar", () -> grid.getAdapter().getCount() == 1, 5000);
        grid.performItemClick(null, 0, 0);
        host.waitFor("the photo", () -> host.dialogs().size() == 1
                && host.dialogs().get(0).findViewById(R.id.reportButton).getVisibility() == View.VISIBLE, 10000);
        click(R.id.reportButton);
        host.waitForText(dates.getString(R.string.please_let_us_know, "user"), 5000);
    }

    /**
     * Asks the backend, with Bob's token, for the avatars he sees in the session. Its size is
     * Anna's count of 0 or 1.
     */
    private int annaSeenByBob() throws IOException {
        JsonArray list = rpc("app_auth_get_waiting_avatars_screen", bobToken, payload()).getAsJsonObject().getAsJsonArray("opposedSexTypeAvatarList");
        return list.size();
    }

    @Test
    public void waitingShowsTheOtherSexsAvatarsAndAPhotosReportBlocksThatUser() throws Exception {
        signIn();
        // Bob has an avatar, so his photo can load in the dialog.
        uploadAvatar(bobToken);
        openDates("Evening session");
        host.waitFor("the waiting state", this::waiting, 5000);
        bobJoins();
        // Checked before the report, so the later count of 0 shows that the block took effect on
        // the server.
        assertEquals(1, annaSeenByBob());

        GridView grid = showAvatars();
        reportFirst(grid);
        click(R.id.delete_match);

        host.waitFor("the grid without Bob", () -> grid.getAdapter().getCount() == 0
                && dates.getSupportFragmentManager().findFragmentByTag(PhotoDialog.TAG) == null, 5000);
        assertEquals(0, annaSeenByBob());
        // A block alone starts no external app, so no mail intent is expected.
        assertTrue(host.external.isEmpty());
    }

    @Test
    public void theRightButtonSwitchesAvatarsAndQueueAndReportAbuseAlsoMailsThePhoto() throws Exception {
        signIn();
        installMailApp();
        uploadAvatar(bobToken);
        openDates("Evening session");
        bobJoins();
        showAvatars();
        // A second tap on the right button returns from the avatars to the waiting state.
        click(R.id.rightContainer);
        host.waitFor("the waiting state", this::waiting, 3000);

        GridView grid = showAvatars();
        reportFirst(grid);
        click(R.id.report_abuse);

        host.waitFor("the grid without Bob", () -> grid.getAdapter().getCount() == 0, 5000);
        assertEquals(0, annaSeenByBob());
        Intent mail = host.external.get(0);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail body must end with Bob's id as the reported user.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("reported_user_id: " + bobId));
    }
}
