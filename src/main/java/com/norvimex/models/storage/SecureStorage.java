package com.norvimex.models.storage;

import android.app.Application;
import android.text.TextUtils;

import com.b.a.a_2;
import com.b.a.d;
import com.b.a.e;

import javax.crypto.SecretKey;

/**
 * The constructor checks each of the four key names with store.c and calls store.a only for those
 * where it returns false.
 */
public class SecureStorage {

    private final e store;
    private final a_2 crypto;

    public SecureStorage(Application application) {
        store = new e(application);
        if (!store.c("device_id")) {
            store.a("device_id");
        }
        if (!store.c("access_token")) {
            store.a("access_token");
        }
        if (!store.c("refresh_token")) {
            store.a("refresh_token");
        }
        if (!store.c("push_token")) {
            store.a("push_token");
        }
        crypto = new a_2(d.b);
    }

    /**
     * Null or empty input gives "" without touching the key, so "" round-trips as not set.
     */
    public String encryptData(String keyName, String clearData) {
        String data;
        if (TextUtils.isEmpty(clearData)) {
            data = "";
        } else {
            SecretKey secretKey = store.b(keyName);
            data = crypto.a(clearData, secretKey);
        }
        return data;
    }

    /**
     * Null or empty input gives "" without decrypting.
     */
    public String decryptData(String keyName, String encryptedData) {
        String data;
        if (TextUtils.isEmpty(encryptedData)) {
            data = "";
        } else {
            SecretKey secretKey = store.b(keyName);
            data = crypto.b(encryptedData, secretKey);
        }
        return data;
    }
}
