// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging), whose
// served versions need Play services (named in the README).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives push messages. Here the host of a run hands a message to the service's
 * onMessageReceived, as Firebase would on a phone.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
