/*
 * Base for the dates-screen tests, which drive Anna's app on the device while a second account,
 * Bob, acts through direct backend calls. signIn must run first: it sets bobToken and bobId, and
 * it starts the app on the sessions screen. openDates then sets uuid and dates. The other helpers
 * depend on that state: payload needs uuid, bobMeetsAnna sets queue, and poll and bobHears read
 * Bob's messages from that queue. waiting() and presenter() read the open DatesActivity.
 */
package com.norvimex.views.dates;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvimex.AppTestBase;
import com.norvimex.views.dates.session.SessionFragment;
import com.norvimex.views.dates.wating_date.WaitingDateFragment;
import com.norvimex.views.sessions.SessionsActivity;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import host.AppHost;
import love.weezee.R;

import static org.robolectric.Shadows.shadowOf;

/** Anna (F, the app's user) on the dates screen of a session; Bob (M) is a second phone driven over HTTP. */
public abstract class DatesTestBase extends AppTestBase {

    /**
     * uuid is set by openDates, bobToken by signIn, and queue by bobMeetsAnna. Helpers that read
     * them before those calls see null.
     */
    protected String uuid, bobToken, queue;
    protected int bobId;
    protected DatesActivity dates;

    /** Signs Anna in, with the camera and microphone granted and on Wi-Fi; Bob has an account. Returns Anna's token. */
    protected String signIn() throws IOException {
        // Bob is registered and logged in before Anna's app starts, so his token and id exist for
        // every later backend call.
        String anna = registerDevice("Anna", "F", 25);
        bobToken = loginDevice(registerDevice("Bob", "M", 27));
        bobId = userId(bobToken);
        startSignedIn(anna);
        // The permissions and Wi-Fi are set only once the sessions screen is up, so they are in
        // place before the dates screen is opened.
        host.waitForActivity(SessionsActivity.class, 10000);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        network(ConnectivityManager.TYPE_WIFI, 0);
        // The token is read from the app's stored preferences, so it is the one the app itself
        // obtained on sign-in.
        return prefs().getAccessToken();
    }

    /**
     * Replaces the active network with a connected one of the given type and subtype. signIn
     * passes TYPE_WIFI with subtype 0.
     */
    protected static void network(int type, int subtype) {
        shadowOf((ConnectivityManager) AppHost.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, true));
    }

    /** Opens the dates screen of the named session, as the sessions screen does, and waits for its queue. */
    protected DatesActivity openDates(String session) throws IOException {
        // The list is fetched with Bob's token. There is no break, so if several sessions share
        // the name the last one wins. If none matches, uuid keeps whatever value it had before.
        for (JsonElement s : rpc("app_auth_get_session_list", bobToken, new JsonObject()).getAsJsonObject().getAsJsonArray("data")) {
            if (s.getAsJsonObject().get("name").getAsString().equals(session)) uuid = s.getAsJsonObject().get("uuid").getAsString();
        }
        host.start(new Intent(AppHost.app(), DatesActivity.class).putExtra("uuid", uuid));
        dates = host.waitForActivity(DatesActivity.class, 5000);
        // A non-null pongRequest on the presenter is taken as the sign that the screen has
        // subscribed to its queue.
        host.waitFor("the session's queue", () -> presenter().pongRequest != null, 5000);
        return dates;
    }

    protected DatesPresenter presenter() {
        return (DatesPresenter) dates.getPresenter();
    }

    protected SessionFragment date() {
        return dates.sessionFragment;
    }

    /** Payload {"session_uuid": uuid} (plus "date_uuid"/"user_id" pairs). */
    protected JsonObject payload(Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("session_uuid", uuid);
        // The arguments are read as key/value pairs and every value is stored as a string. For
        // example, payload("user_id", 5) gives {"session_uuid": uuid, "user_id": "5"}. An odd
        // number of arguments throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return o;
    }

    /** Bob joins the session; returns his queue. */
    protected String bobJoins() throws IOException {
        return rpc("app_auth_join_to_session", bobToken, payload()).getAsJsonObject().get("queueName").getAsString();
    }

    /** Bob joins and is paired with Anna: the app shows the date; returns the date's uuid, as Bob's queue gives it. */
    protected String bobMeetsAnna() throws IOException {
        queue = bobJoins();
        // The date counts as shown only once the session fragment is attached and its subscriber
        // container holds a view.
        host.waitFor("the date", () -> date() != null && date().isAdded() && date().subscriberContainer.getChildCount() > 0, 10000);
        // Only the first item of Bob's next poll is read for date_uuid.
        return poll(queue).get(0).getAsJsonObject().get("date_uuid").getAsString();
    }

    /** One long-poll of Bob's queue (answers at once when it holds items, else after 5 s). */
    protected JsonArray poll(String queue) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.PORT + "/queue/" + queue).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + bobToken);
        // The "\A" delimiter makes next() return the whole response body as one token. An empty
        // body would make next() throw.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonArray();
        }
    }

    /** The types of the next n messages on Bob's queue. */
    protected List<String> bobHears(int n) throws IOException {
        List<String> types = new ArrayList<>();
        // Stops after three polls even if fewer than n types have arrived. A single poll can also
        // add more than n, because it appends every item it returns.
        for (int polls = 0; types.size() < n && polls < 3; polls++) {
            for (JsonElement e : poll(queue)) types.add(e.getAsJsonObject().get("message_type").getAsString());
        }
        return types;
    }

    /** The waiting state: the queue fragment in the frame, the logo in the bar. */
    protected boolean waiting() {
        // All four conditions must hold: presenter state 1, no date fragment, the logo visible,
        // and a WaitingDateFragment in the frame.
        return presenter().state == 1 && date() == null && dates.logo.getVisibility() == View.VISIBLE
                && dates.getSupportFragmentManager().findFragmentById(R.id.frameLayout)
                instanceof WaitingDateFragment;
    }
}
