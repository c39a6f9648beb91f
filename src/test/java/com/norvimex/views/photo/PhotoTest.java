/*
 * Tests the photo screen, opened from a cell in Adam's last-users grid. Its report button shows a
 * dialog with three choices. Block removes the user. Report abuse removes the user and sends a
 * mail intent with both ids. Cancel sends nothing. A block that the backend refuses shows its
 * error and stays on the photo. lastSeenCount checks each outcome on the server from the reported
 * user's side.
 */
package com.norvimex.views.photo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;
import com.norvimex.views.last_users.LastUsersActivity;
import com.norvimex.views.sessions.SessionsActivity;

import org.junit.Test;

import love.weezee.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PhotoTest extends AppTestBase {

    private String adam, adamToken;

    /** Adam meets each of the given women on a date (each with an avatar), signs in and opens his last users. */
    private LastUsersActivity lastUsersAfterMeeting(String... tokens) throws Exception {
        adam = registerDevice("Adam", "M", 30);
        adamToken = loginDevice(adam);
        for (String token : tokens) {
            // Each woman uploads an avatar before the date, so her photo can load and the report
            // button can appear.
            uploadAvatar(token);
            meet(adamToken, token, false);
        }
        startSignedIn(adam);
        SessionsActivity sessions = host.waitForActivity(SessionsActivity.class, 15000);
        host.pump(200);
        sessions.findViewById(R.id.rightContainer).performClick();
        return host.waitForActivity(LastUsersActivity.class, 5000);
    }

    private PhotoActivity openPhoto(LastUsersActivity screen, String name) {
        host.waitForText(name, 5000);
        GridView grid = screen.findViewById(R.id.gridView);
        // Clicks every visible cell whose name matches, looking only at cells already laid out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).<TextView>findViewById(R.id.userName).getText().toString().equals(name)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        PhotoActivity photo = host.waitForActivity(PhotoActivity.class, 5000);
        // The report button becomes visible only once the photo has loaded, so the helper waits
        // for it before returning.
        host.waitFor("the photo to load", () -> photo.findViewById(R.id.reportButton).getVisibility() == View.VISIBLE, 10000);
        return photo;
    }

    private Dialog report(PhotoActivity photo) {
        photo.findViewById(R.id.reportButton).performClick();
        host.waitFor("the report dialog", () -> !host.dialogs().isEmpty(), 5000);
        return host.dialogs().get(0);
    }

    private int lastSeenCount(String token) throws Exception {
        JsonObject limit = new JsonObject();
        // The request asks for at most 20 users, which is enough for the few accounts in these
        // tests.
        limit.addProperty("user_limit", 20);
        return rpc("app_auth_get_last_seen_user_avatars_screen", token, limit).getAsJsonObject().getAsJsonArray("users_avatar_list").size();
    }

    @Test
    public void blocksAUserFromTheirPhotoAndTheyLeaveLastUsers() throws Exception {
        String beaToken = loginDevice(registerDevice("Bea", "F", 27));
        LastUsersActivity screen = lastUsersAfterMeeting(beaToken);
        PhotoActivity photo = openPhoto(screen, "Bea");

        Dialog dialog = report(photo);
        assertTrue(host.texts().contains("Please let us know what is wrong with Bea."));
        assertTrue(host.texts().contains("I don't want to see this user again"));
        dialog.findViewById(R.id.delete_match).performClick();

        host.waitForActivity(LastUsersActivity.class, 5000);
        host.waitFor("Bea to leave the grid", () -> screen.<GridView>findViewById(R.id.gridView).getAdapter().getCount() == 0, 5000);
        // From Bea's side the list is empty afterwards, so the block removed the pair on the
        // backend.
        assertEquals(0, lastSeenCount(beaToken));
        assertTrue(host.external.isEmpty());
    }

    @Test
    public void reportAbuseMailsSupportCancelSendsNothingAndAFailedBlockIsShown() throws Exception {
        installMailApp();
        String beaToken = loginDevice(registerDevice("Bea", "F", 27)), cleoToken = loginDevice(registerDevice("Cleo", "F", 33));
        LastUsersActivity screen = lastUsersAfterMeeting(beaToken, cleoToken);

        PhotoActivity photo = openPhoto(screen, "Cleo");
        report(photo).findViewById(R.id.report_abuse).performClick();
        host.waitFor("the abuse report", () -> !host.external.isEmpty(), 5000);
        Intent mail = host.external.get(0);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail text has two lines: the reporter's id and the reported user's id.
        assertEquals("user_id: " + userId(adamToken) + "\nreported_user_id: " + userId(cleoToken), mail.getStringExtra(Intent.EXTRA_TEXT));
        host.waitForActivity(LastUsersActivity.class, 5000);
        // Of the two met users, only Bea is left in the grid.
        host.waitFor("Cleo to leave the grid", () -> screen.<GridView>findViewById(R.id.gridView).getAdapter().getCount() == 1, 5000);
        assertEquals(0, lastSeenCount(cleoToken));

        // The short pump lets the grid settle before the next photo is opened.
        host.pump(200);
        photo = openPhoto(screen, "Bea");
        report(photo).findViewById(R.id.cancel).performClick();
        host.pump(300);
        assertTrue(host.dialogs().isEmpty());
        // Bea is still listed for herself, so cancel sent nothing.
        assertEquals(1, lastSeenCount(beaToken));

        // Bea deletes her own account, so the next block is refused with "User not found".
        rpc("app_auth_delete_user_by_self", beaToken, new JsonObject());
        report(photo).findViewById(R.id.delete_match).performClick();
        host.waitForText("User not found", 5000);
        assertTrue(host.top() == photo);
        // The single mail from the abuse report is still the only external intent, so the failed
        // block started no app.
        assertEquals(1, host.external.size());
    }
}
