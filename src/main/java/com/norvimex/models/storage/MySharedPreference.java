/*
 * Persists session and app state in one SharedPreferences file. Device id and the three tokens
 * pass through SecureStorage, each encrypted with the key of the same name as its preference
 * entry, so getters return decrypted text and an absent entry reads as an empty string. The
 * profile is stored as Gson JSON, while flags and session reminders are plain booleans. Every
 * write uses commit, so it is on disk when the setter returns.
 */
package com.norvimex.models.storage;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norvimex.models.payloads.UserProfileModel;

public class MySharedPreference {

    private final SharedPreferences sharedPreferences;
    private final SecureStorage secureStorage;

    public MySharedPreference(
            SharedPreferences sharedPreferences, SecureStorage secureStorage) {
        this.sharedPreferences = sharedPreferences;
        this.secureStorage = secureStorage;
    }

    public String getDeviceId() {
        // The default is an empty string, which decryptData returns unchanged, so a missing id
        // yields "" rather than null.
        return secureStorage.decryptData("device_id",
                sharedPreferences.getString("device_id", ""));
    }

    public void setDeviceId(String deviceId) {
        this.sharedPreferences.edit().putString("device_id",
                secureStorage.encryptData("device_id", deviceId)).commit();
    }

    public String getAccessToken() {
        return secureStorage.decryptData("access_token",
                sharedPreferences.getString("access_token", ""));
    }

    public void setAccessToken(String accessToken) {
        this.sharedPreferences.edit().putString("access_token",
                secureStorage.encryptData("access_token", accessToken)).commit();
    }

    public String getRefreshToken() {
        return secureStorage.decryptData("refresh_token",
                sharedPreferences.getString("refresh_token", ""));
    }

    public void setRefreshToken(String refreshToken) {
        this.sharedPreferences.edit().putString("refresh_token",
                secureStorage.encryptData("refresh_token", refreshToken)).commit();
    }

    public String getPushToken() {
        return secureStorage.decryptData("push_token",
                sharedPreferences.getString("push_token", ""));
    }

    public void setPushToken(String pushToken) {
        this.sharedPreferences.edit().putString("push_token",
                secureStorage.encryptData("push_token", pushToken)).commit();
    }

    public boolean wasLoggedIn() {
        return sharedPreferences.getBoolean("was_logged_in", false);
    }

    /**
     * Can only set the flag to true; only resetAppData clears it again.
     */
    public void setWasLoggedIn() {
        sharedPreferences.edit().putBoolean("was_logged_in", true).commit();
    }

    public boolean haveTutorial() {
        return sharedPreferences.getBoolean("have_tutorial", false);
    }

    public void setHaveTutorial() {
        sharedPreferences.edit().putBoolean("have_tutorial", true).commit();
    }

    public void clearData() {
        // Storing "" works because encryptData maps empty input to ""; the device id, push token
        // and flags are left in place.
        setRefreshToken("");
        setAccessToken("");
        // An empty string, not a removal: getUserData then hands "" to Gson, which yields null.
        sharedPreferences.edit().putString("user_profile_data", "").commit();
    }

    public void saveUserData(UserProfileModel userProfileModel) {
        Gson gson = new Gson();
        sharedPreferences
                .edit()
                .putString(
                        "user_profile_data",
                        gson.toJson(userProfileModel)).commit();
    }

    public UserProfileModel getUserData() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString("user_profile_data", null);
        return json != null ? gson.fromJson(json, UserProfileModel.class) : null;
    }

    public boolean getSessionRemind(String sessionId) {
        // The session id itself is the key, in the same file as every other entry, so resetAppData
        // wipes these too.
        return sharedPreferences.getBoolean(sessionId, false);
    }

    public void setSessionRemind(String sessionId, boolean reminded) {
        sharedPreferences.edit().putBoolean(sessionId, reminded).commit();
    }

    public void resetAppData() {
        // Read before clear, since clear removes it; it is then written back encrypted.
        String pushToken = getPushToken();
        sharedPreferences.edit().clear().commit();
        setPushToken(pushToken);
    }
}
