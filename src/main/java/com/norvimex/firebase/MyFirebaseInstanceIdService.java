/*
 * Keeps the stored push token current by writing each refreshed Firebase token into
 * MySharedPreference.
 */
package com.norvimex.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.norvimex.NorvimexApplication;
import com.norvimex.models.storage.MySharedPreference;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    public MySharedPreference preferences;

    @Override
    public void onCreate() {
        // Injection runs right after the framework's onCreate, so preferences is set before
        // onTokenRefresh, a later callback, uses it.
        super.onCreate();
        ((NorvimexApplication)getApplication()).appComponent.inject(this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // A null token (none fetched yet) stores a null push token.
        String token = FirebaseInstanceId.getInstance().getToken();

         preferences.setPushToken(token);
    }
}
