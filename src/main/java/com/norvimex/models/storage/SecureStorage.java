/*
 * Encrypts and decrypts strings with a symmetric key fetched by name from the scytale Store, using
 * Crypto with Options.TRANSFORMATION_SYMMETRIC. Callers pass one of the four key names the
 * constructor creates: device_id, access_token, refresh_token or push_token. Empty or null input
 * maps to an empty string in both directions without touching a key.
 */
package com.norvimex.models.storage;

import android.app.Application;
import android.text.TextUtils;

import com.yakivmospan.scytale.Crypto;
import com.yakivmospan.scytale.Options;
import com.yakivmospan.scytale.Store;

import javax.crypto.SecretKey;

/**
 * The constructor checks each of the four key names with store.hasKey and calls
 * store.generateSymmetricKey only for those where it returns false.
 */
public class SecureStorage {

    private final Store store;
    private final Crypto crypto;

    public SecureStorage(Application application) {
        store = new Store(application);
        if (!store.hasKey("device_id")) {
            store.generateSymmetricKey("device_id", null);
        }
        if (!store.hasKey("access_token")) {
            store.generateSymmetricKey("access_token", null);
        }
        if (!store.hasKey("refresh_token")) {
            store.generateSymmetricKey("refresh_token", null);
        }
        if (!store.hasKey("push_token")) {
            store.generateSymmetricKey("push_token", null);
        }
        crypto = new Crypto(Options.TRANSFORMATION_SYMMETRIC);
    }

    public String encryptData(String keyName, String clearData) {
        String data;
        // Empty input skips the cipher, so an empty value is stored as "" and decryptData turns it
        // back into "".
        if (TextUtils.isEmpty(clearData)) {
            data = "";
        } else {
            SecretKey secretKey = store.getSymmetricKey(keyName, null);
            data = crypto.encrypt(clearData, secretKey);
        }
        return data;
    }

    public String decryptData(String keyName, String encryptedData) {
        String data;
        // Catches the "" default of unset preferences before it reaches the cipher.
        if (TextUtils.isEmpty(encryptedData)) {
            data = "";
        } else {
            SecretKey secretKey = store.getSymmetricKey(keyName, null);
            data = crypto.decrypt(encryptedData, secretKey);
        }
        return data;
    }
}
