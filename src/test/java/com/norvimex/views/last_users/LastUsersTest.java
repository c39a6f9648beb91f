/*
 * Tests the last-users screen, reached from the sessions screen's right button, which shows a grid
 * of people met on dates. Tapping a user opens their photo with id and name in the intent. The
 * right button leads to matches, and the left button goes back to sessions. Further checks: a
 * reply that arrives after the screen closed changes nothing, users with no uploaded avatar get
 * one of the placeholder drawables, and a banned account is sent to the splash when the grid
 * reloads.
 */
package com.norvimex.views.last_users;

import android.content.res.TypedArray;
import android.widget.GridView;
import android.widget.ImageView;

import com.norvimex.AppTestBase;
import com.norvimex.views.matches.MatchesActivity;
import com.norvimex.views.photo.PhotoActivity;
import com.norvimex.views.sessions.SessionsActivity;
import com.norvimex.views.splash.SplashActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LastUsersTest extends AppTestBase {

    /**
     * The short pump after the sessions screen appears lets it settle before the right button is
     * clicked.
     */
    private LastUsersActivity openLastUsers(String deviceId) {
        startSignedIn(deviceId);
        SessionsActivity sessions = host.waitForActivity(SessionsActivity.class, 15000);
        host.pump(200);
        sessions.findViewById(R.id.rightContainer).performClick();
        return host.waitForActivity(LastUsersActivity.class, 5000);
    }

    @Test
    public void browsesUsersMetOnDatesOpensAPhotoAndGoesOnToMatches() throws Exception {
        String adam = registerDevice("Adam", "M", 30), bea = registerDevice("Bea", "F", 27);
        String beaToken = loginDevice(bea);
        meet(loginDevice(adam), beaToken, false);

        LastUsersActivity screen = openLastUsers(adam);
        host.waitForText("Bea", 5000);
        // Bea's age, 27 at registration, is expected among the shown texts.
        assertTrue(host.texts().contains("27"));
        GridView grid = screen.findViewById(R.id.gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PhotoActivity photo = host.waitForActivity(PhotoActivity.class, 5000);
        // The default 0 would fail the assertion if the intent carried no user_id.
        assertEquals(userId(beaToken), photo.getIntent().getIntExtra("user_id", 0));
        assertEquals("Bea", photo.getIntent().getStringExtra("user_name"));

        photo.onBackPressed();
        host.waitForActivity(LastUsersActivity.class, 5000);
        screen.findViewById(R.id.rightContainer).performClick();
        host.waitForActivity(MatchesActivity.class, 5000).onBackPressed();
        host.waitForActivity(LastUsersActivity.class, 5000);
        host.waitForText("Bea", 5000);
        // Gives the reloaded screen time to settle before its left button is clicked.
        host.pump(200);
        screen.findViewById(R.id.leftContainer).performClick();
        SessionsActivity sessions = host.waitForActivity(SessionsActivity.class, 5000);

        // Left again before its list arrives (the backend holds its reply): the late reply finds the screen gone.
        synchronized (backend) {
            // Inside the block the new screen is opened and left at once, while its list request
            // is still unanswered.
            sessions.findViewById(R.id.rightContainer).performClick();
            host.waitForActivity(LastUsersActivity.class, 5000).findViewById(R.id.leftContainer).performClick();
            host.waitForActivity(SessionsActivity.class, 5000);
        }
        // Outside the lock the held reply can arrive. The sessions screen must still be on top
        // afterwards.
        host.pump(500);
        assertEquals(sessions, host.top());
    }

    @Test
    public void usersWithoutAnAvatarGetAPlaceholderAndFailedLoadsAreHandled() throws Exception {
        // No one uploads an avatar here, so every cell of the grid is expected to show a
        // placeholder.
        String adam = registerDevice("Adam", "M", 30), bea = registerDevice("Bea", "F", 27), cleo = registerDevice("Cleo", "F", 33);
        String adamToken = loginDevice(adam);
        meet(adamToken, loginDevice(bea), true);
        meet(adamToken, loginDevice(cleo), false);

        LastUsersActivity screen = openLastUsers(adam);
        host.waitForText("Cleo", 5000);
        GridView grid = screen.findViewById(R.id.gridView);
        // Two users met on dates, Bea and Cleo, give two cells.
        assertEquals(2, grid.getAdapter().getCount());
        List<Integer> placeholders = new ArrayList<>();
        // Collects the resource ids of the avatars array so that each cell's drawable can be
        // matched against them.
        TypedArray avatars = AppHost.app().getResources().obtainTypedArray(R.array.avatars);
        for (int i = 0; i < avatars.length(); i++) placeholders.add(avatars.getResourceId(i, 0));
        avatars.recycle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.image);
            assertTrue(placeholders.contains(shadowOf(image.getDrawable()).getCreatedFromResId()));
        }

        // Back from the matches (result 3) reloads the grid; a rejected session (here: banned) then clears the stored
        // account and restarts at the splash with the error.
        screen.findViewById(R.id.rightContainer).performClick();
        MatchesActivity matches = host.waitForActivity(MatchesActivity.class, 5000);
        host.waitForText("Bea", 5000); // the matches screen has loaded its list (Adam and Bea liked each other)
        backend.ban(userId(adamToken));
        matches.onBackPressed();
        SplashActivity splash = host.waitForActivity(SplashActivity.class, 5000);
        assertEquals("banned", splash.getIntent().getStringExtra("Error"));
        // The stored token is expected to be cleared to the empty string.
        assertEquals("", prefs().getAccessToken());
    }
}
