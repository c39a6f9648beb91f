package com.norvimex.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.z;
import com.norvimex.NorvimexApplication;
import com.norvimex.models.storage.MySharedPreference;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    public MySharedPreference preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        ((NorvimexApplication)getApplication()).appComponent.inject(this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        z instanceIdResult = instanceId.d();

        if(instanceIdResult == null || instanceIdResult.b(instanceId.c.b())){
            instanceId.b();
        }

        // A null result stores a null push token. The token comes from the result fetched before
        // the branch above.
        String token = instanceIdResult != null ? instanceIdResult.a : null;

         preferences.setPushToken(token);
    }
}
