package com.norvimex;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvimex.models.storage.MySharedPreference;
import com.norvimex.views.splash.SplashPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;

import backend.BackendServer;
import host.AppHost;

/**
 * Job tests run the app from its start under the host (AppHost) against a fresh backend stand-in. A second user is
 * driven through the backend by plain HTTP, as another phone would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;
    protected AppHost host;

    /** The backend's settings file; tests may override. */
    protected String settings() {
        return "stubs/backend-sessions.json";
    }

    @Before
    public void startHost() throws IOException {
        backend = new BackendServer(AppHost.PORT, settings());
        backend.start();
        host = new AppHost();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The app's own shared preferences (the component's single instance). */
    protected static MySharedPreference prefs() {
        return new SplashPresenter(AppHost.app()).preferences;
    }

    /** A plain HTTP RPC, as another phone would send it; returns the reply (an error reply has "code"). */
    public static JsonElement rpc(String method, String token, Object payload) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppHost.PORT + "/rpc/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.hasNext() ? s.next() : "{}");
        }
    }

    /** Registers a device account on the backend; returns its device id. */
    public static String registerDevice(String name, String sex, int age) throws IOException {
        String deviceId = UUID.randomUUID().toString();
        JsonObject device = new JsonObject();
        device.addProperty("device_id", deviceId);
        device.addProperty("sex_type", sex);
        device.addProperty("age", age);
        device.addProperty("device_username", name);
        rpc("app_auth_register_device", null, device);
        return deviceId;
    }

    /** Logs a device account in on the backend; returns its access token. */
    public static String loginDevice(String deviceId) throws IOException {
        JsonObject login = new JsonObject();
        login.addProperty("device_id", deviceId);
        return rpc("app_auth_login_device", null, login).getAsJsonObject().get("access_token").getAsString();
    }

    /** Puts a registered device on this phone, as after an earlier registration, and starts the app: the splash logs in. */
    protected void startSignedIn(String deviceId) {
        prefs().setDeviceId(deviceId);
        host.launch();
    }
}
