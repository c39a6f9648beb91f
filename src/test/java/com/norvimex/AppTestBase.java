/*
 * Base for end-to-end Robolectric tests. Each test gets a new BackendServer on AppHost.PORT,
 * loaded from settings(), and a new AppHost. The static helpers speak the backend's RPC over HTTP
 * to create and drive other accounts. A typical test registers a device with registerDevice and,
 * when it needs a token for rpc calls, logs it in with loginDevice. It then starts the app with
 * startSignedIn and waits for screens through host. The backend is started before the host is
 * created, and stopBackend shuts it after every test.
 */
package com.norvimex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.views.profile.ProfileActivity;
import com.norvimex.views.sessions.SessionsActivity;
import com.norvimex.views.splash.SplashActivity;
import com.norvimex.views.splash.SplashPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;

import javax.imageio.ImageIO;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import host.AppHost;
import love.weezee.R;

/**
 * Tests run the app from its start under the host (AppHost) against a fresh backend stand-in. A second user is
 * driven through the backend by plain HTTP, as another phone would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Created anew in startHost for every test. Subclasses read the pushes and push tokens it
     * holds through it, and may expire a user's tokens through it.
     */
    protected BackendServer backend;
    /**
     * PushTokenTest replaces this field on restart, so instance helpers read it on each call
     * rather than keeping a copy.
     */
    protected AppHost host;

    /** The backend's settings file; tests may override. */
    protected String settings() {
        // Any path BackendServer accepts will do; PushMessageTest returns the path of a temp file
        // it writes itself.
        return "stubs/backend-sessions.json";
    }

    @Before
    public void startHost() throws Exception {
        // Started before the host is created, so it is already serving when a test launches the
        // app.
        backend = new BackendServer(AppHost.PORT, settings());
        backend.start();
        host = new AppHost();
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends right after a click
        // drops that runnable with its looper, which would leave clicks off for the next test in the same sandbox.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The target is null because the field is static. If the field is renamed,
        // getDeclaredField throws and every test fails at setup.
        clicks.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        // JUnit runs this even after a failed test. Only the backend is stopped here, not the
        // host.
        backend.stop();
    }

    /** The app's own shared preferences (the component's single instance). */
    protected static MySharedPreference prefs() {
        // Each call makes a new SplashPresenter only to reach its preferences field; no view is
        // attached to it.
        return new SplashPresenter(AppHost.app()).preferences;
    }

    /** A plain HTTP RPC, as another phone would send it; returns the reply (an error reply has "code"). */
    public static JsonElement rpc(String method, String token, Object payload) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.PORT + "/rpc/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // A null token sends no Authorization header, which is how the register and login calls
        // below are made.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8));
        }
        // For a status of 400 or more the error stream is read instead, since HttpURLConnection's
        // getInputStream throws for those. The body is returned either way, and an error reply
        // carries "code".
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        // The \A delimiter makes next() return the whole body as one token. An empty body is
        // parsed as {} so the caller gets an empty object.
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.hasNext() ? s.next() : "{}");
        }
    }

    /** Registers a device account on the backend; returns its device id. */
    public static String registerDevice(String name, String sex, int age) throws IOException {
        // A random UUID, so repeated names never share a device id.
        String deviceId = UUID.randomUUID().toString();
        JsonObject device = new JsonObject();
        device.addProperty("device_id", deviceId);
        device.addProperty("sex_type", sex);
        device.addProperty("age", age);
        device.addProperty("device_username", name);
        // The reply is not read; the device id alone is what loginDevice needs later.
        rpc("app_auth_register_device", null, device);
        return deviceId;
    }

    /** Logs a device account in on the backend; returns its access token. */
    public static String loginDevice(String deviceId) throws IOException {
        JsonObject login = new JsonObject();
        login.addProperty("device_id", deviceId);
        // The device must already be registered. An error reply has no access_token, so get
        // returns null and getAsString throws.
        return rpc("app_auth_login_device", null, login).getAsJsonObject().get("access_token").getAsString();
    }

    /** Puts a registered device on this phone, as after an earlier registration, and starts the app: the splash logs in. */
    protected void startSignedIn(String deviceId) {
        // Stored before launch so the splash finds a device id and signs in with it. PushTokenTest
        // shows that an unknown id sends the app to registration instead.
        prefs().setDeviceId(deviceId);
        host.launch();
    }

    /** Registers a device account that also has an e-mail and password (as the registration screen gives it). */
    public static String registerEmail(String name, String email, String password) throws IOException {
        // The account starts as a 30-year-old "F" device, then gets its e-mail and password
        // through app_auth_update_user under a token from its own fresh login.
        String deviceId = registerDevice(name, "F", 30);
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        rpc("app_auth_update_user", loginDevice(deviceId), user);
        return deviceId;
    }

    /** Starts signed in and opens the profile from the sessions screen's left bar button. */
    protected ProfileActivity openProfile(String deviceId) {
        startSignedIn(deviceId);
        // Waits up to 15 s for the splash to hand over, because the click needs the sessions
        // screen on top.
        host.waitForActivity(SessionsActivity.class, 15000).findViewById(R.id.leftContainer).performClick();
        return host.waitForActivity(ProfileActivity.class, 5000);
    }

    /** On the profile: taps "Change photo", then the chooser's camera (BUTTON_POSITIVE) or photo library button. */
    protected void chooseAvatarSource(int button) {
        host.top().findViewById(R.id.edit).performClick();
        // Each click is followed by a 100 ms pump, so the chooser dialog exists before
        // getLatestDialog reads it and the debounce is reset before the second click.
        host.pump(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        host.pump(100);
    }

    /** The width of the picture the profile shows as its avatar; 0 while it shows the placeholder. */
    protected static int avatarWidth(Activity profile) {
        Drawable d = ((ImageView) profile.findViewById(R.id.profileImage)).getDrawable();
        // instanceof is false for null, so an ImageView with no drawable also gives 0.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : 0;
    }

    /** The user id behind an access token. */
    public static int userId(String token) throws IOException {
        // Works for any valid access token and throws if the reply lacks user_id.
        return rpc("app_auth_get_user_profile", token, new JsonObject()).getAsJsonObject().get("user_id").getAsInt();
    }

    /**
     * Two users of opposite sex join the started session as their phones would, until the backend puts them on a
     * date (they are then in each other's last seen users); with like, both like each other, which makes a match
     * with a chat room. Both leave the session after.
     */
    public static void meet(String token, String otherToken, boolean like) throws IOException, InterruptedException {
        JsonObject session = new JsonObject();
        // Takes the first session in the list seen by the first token, so settings() must list a
        // started session first.
        session.add("session_uuid", rpc("app_auth_get_session_list", token, new JsonObject()).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("uuid"));
        rpc("app_auth_join_to_session", otherToken, session);
        // The other user joins once; the first user's join is then repeated, because only that
        // reply is checked for detectedDate.
        JsonObject joined = rpc("app_auth_join_to_session", token, session).getAsJsonObject();
        // Polls up to 50 times at 100 ms, about 5 s in all, joining again until the backend
        // reports a date. After that it carries on with the last reply.
        for (int i = 0; i < 50 && !joined.has("detectedDate"); i++) {
            Thread.sleep(100);
            joined = rpc("app_auth_join_to_session", token, session).getAsJsonObject();
        }
        JsonObject date = joined.getAsJsonObject("detectedDate");
        if (like) {
            JsonObject mine = new JsonObject(), theirs = new JsonObject();
            // Each like names the other user. mine takes other_user_id from the date, and theirs
            // names this user, whose id is looked up from the token with userId.
            mine.add("user_id", date.get("other_user_id"));
            mine.add("date_uuid", date.get("date_uuid"));
            theirs.addProperty("user_id", userId(token));
            theirs.add("date_uuid", date.get("date_uuid"));
            rpc("app_auth_match_by_date_user", token, mine);
            rpc("app_auth_match_by_date_user", otherToken, theirs);
        }
        // Both users leave whether or not they liked each other.
        rpc("app_auth_leave_from_session", token, session);
        rpc("app_auth_leave_from_session", otherToken, session);
    }

    /** Gives the user an avatar (a small PNG) through the backend's upload route, as the profile screen does. */
    public static void uploadAvatar(String token) throws IOException {
        // The upload has three steps: ask for a slot, PUT the bytes to the returned
        // image_upload_url, then confirm with that slot's confirmation_upload_token.
        JsonObject request = rpc("app_auth_send_photo_request", token, new JsonObject()).getAsJsonObject();
        // A 40x40 image, all black since no pixel is set, encoded to PNG bytes in memory.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // The PUT goes straight to the URL the backend returned and sends no Authorization header.
        HttpURLConnection c = (HttpURLConnection) new URL(request.get("image_upload_url").getAsString()).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(png.toByteArray());
        }
        // getResponseCode completes the request and waits for the reply; its value is not checked.
        c.getResponseCode();
        JsonObject confirm = new JsonObject();
        confirm.add("confirmation_upload_token", request.get("confirmation_upload_token"));
        rpc("app_auth_confirm_send_photo_request", token, confirm);
    }

    /** Pumps until the splash has handed over and an activity of the type is on top. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T afterSplash(Class<T> type) {
        // Both tests are needed, because the wanted type can already be on top while
        // SplashActivity is still in host.activities().
        host.waitFor(type.getSimpleName() + " after the splash", () -> type.isInstance(host.top())
                && host.activities().stream().noneMatch(a -> a instanceof SplashActivity), 15000);
        return (T) host.top();
    }

    /** The view with this id in the top dialog, or else in the top activity. */
    protected View find(int id) {
        for (Dialog d : host.dialogs()) {
            // Dialogs are searched before the activity, so an id present in both resolves to the
            // dialog's view.
            if (d.findViewById(id) != null) return d.findViewById(id);
        }
        // Returns null when neither has the id, and click and type then throw.
        return host.top().findViewById(id);
    }

    /** Clicks the view, then lets the click settle (ButterKnife drops a second click until the looper runs). */
    protected void click(int id) {
        find(id).performClick();
        host.pump(100);
    }

    /**
     * Sets the text directly, without key events; only listeners on text changes see it.
     */
    protected void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    /**
     * A payload with the same email and password keys that registerEmail sends to
     * app_auth_update_user.
     */
    public static JsonObject credentials(String email, String password) {
        JsonObject p = new JsonObject();
        p.addProperty("email", email);
        p.addProperty("password", password);
        return p;
    }

    /** Puts a mail app on the phone, so that the app's e-mail intents (abuse reports, appeals) find one. */
    protected static void installMailApp() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        Shadows.shadowOf(AppHost.app().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), mail);
        // The mailto URI is built from the same support_email string resource the app reads.
        Shadows.shadowOf(AppHost.app().getPackageManager()).addResolveInfoForIntent(new Intent(
                Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppHost.app().getString(R.string.support_email))), mail);
    }
}
