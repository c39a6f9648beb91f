package com.norvimex.views.sessions;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvimex.AppTestBase;

import java.io.IOException;

import static org.junit.Assert.assertTrue;

import love.weezee.R;

/** Shared steps of the sessions tests: a signed-in user on the sessions screen, its rows, and the user's server state. */
abstract class SessionsTestBase extends AppTestBase {

    String token;
    SessionsActivity sessions;

    /** Registers a user, reminds the sessions at these list positions on the server, starts the app and waits for the rows. */
    SessionsActivity openSessions(int... reminded) throws IOException {
        String deviceId = registerDevice("Alice", "F", 25);
        token = loginDevice(deviceId);
        for (int i : reminded) remind(i, true);
        startSignedIn(deviceId);
        sessions = host.waitForActivity(SessionsActivity.class, 15000);
        host.waitFor("the session rows", () -> sessions.adapter.getItemCount() > 0 && row(0) != null, 5000);
        return sessions;
    }

    JsonArray serverSessions() throws IOException {
        return rpc("app_auth_get_session_list", token, new JsonObject()).getAsJsonObject().getAsJsonArray("data");
    }

    String uuid(int position) throws IOException {
        return serverSessions().get(position).getAsJsonObject().get("uuid").getAsString();
    }

    /** Reminds or unreminds a session on the server, as the user's other phone would. */
    void remind(int position, boolean on) throws IOException {
        JsonObject payload = new JsonObject();
        payload.addProperty("session_uuid", uuid(position));
        rpc(on ? "app_auth_reminder_session" : "app_auth_unreminder_session", token, payload);
    }

    boolean remindedOnServer(int position) {
        try {
            return serverSessions().get(position).getAsJsonObject().get("remind").getAsBoolean();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    View row(int position) {
        return sessions.layoutManager.findViewByPosition(position);
    }

    String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    Switch switchOf(int position) {
        return row(position).findViewById(R.id.switchDate);
    }

    /** A finger pressing the row's reminder switch. */
    void touchSwitch(int position) {
        long now = SystemClock.uptimeMillis();
        switchOf(position).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        switchOf(position).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        host.pump(100);
    }

    /** A finger pulling the list down far enough to refresh it. */
    void pull() {
        long now = SystemClock.uptimeMillis();
        sessions.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 40; y <= 400; y += 40) {
            sessions.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        sessions.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 50, 400, 0));
        assertTrue("the pull starts the spinner", sessions.swipeRefresh.isRefreshing());
        // The spinner calls its refresh listener from View.onAnimationEnd, which only drawing reaches; Robolectric
        // draws no frames, so the listener is called here as the end of that animation would.
        sessions.onRefresh();
        host.pump(100);
    }

    /** Waits until the app and the server agree that the session at this position is (un)reminded. */
    void waitReminded(int position, boolean on) {
        host.waitFor("the reminder " + (on ? "set" : "cleared"), () -> remindedOnServer(position) == on
                && sessions.adapter.sessions.get(position).isRemind() == on && switchOf(position).isChecked() == on, 5000);
    }

    boolean showing(String text) {
        return host.texts().contains(text);
    }
}
