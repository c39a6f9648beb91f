// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id), whose served versions
// need Play services (named in the README).
package com.google.firebase.iid;

import java.util.UUID;

/**
 * The instance id of this installation; its push token is made once per process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * Never null, unlike Firebase's getToken, which can return null before registration ends.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
