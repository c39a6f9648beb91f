// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase instance id), which no served
// version has (named in the README).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Told when the instance id token changes; here the host of a run calls onTokenRefresh.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
