/*
 * Turns incoming Firebase data messages into notifications or a local broadcast. onMessageReceived
 * turns the data map into JSON, parses it with Gson into NotificationData, and switches on its
 * type string. The chat-invite type and the two date types parse the nested payload and show its
 * alert text. The registration type sends an open-registration broadcast inside the app.
 * showNotification creates the channel on Android O and later, then posts the notification under
 * an increasing counter.
 */
package com.norvimex.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.norvimex.models.notification.NotificationData;
import com.norvimex.models.notification.PayloadChatMessage;
import com.norvimex.models.notification.PayloadDate;

import love.weezee.R;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Static, so all instances in the process share the counter, and it restarts at zero with the
     * process. A reused id replaces an earlier notification with that id if it is still shown.
     */
    private static int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData() != null) {

            Gson gson = new Gson();

            // The data map becomes a JSONObject so Gson can parse its string form into
            // NotificationData. The payload field is then parsed a second time for each type
            // below.
            JSONObject jsonObject = new JSONObject(remoteMessage.getData());
            NotificationData notificationData = gson.fromJson(jsonObject.toString(), NotificationData.class);


            // A message without a type, like an unrecognized type, falls through without any action.
            switch (notificationData.getType() == null ? "" : notificationData.getType()){
                case "user-invited-to-chat-notification": {
                    PayloadChatMessage payload = gson.fromJson(notificationData.getPayload(), PayloadChatMessage.class);
                    showNotification(getString(R.string.app_name), payload.getAlert());
                    break;
                }
                case "long-notification": {
                    // The long and short types share PayloadDate and produce identical
                    // notifications; only the type string differs.
                    PayloadDate payloadDate = gson.fromJson(notificationData.getPayload(), PayloadDate.class);
                    showNotification(getString(R.string.app_name), payloadDate.getAlert());
                    break;
                }
                case "short-notification": {
                    PayloadDate payloadDate = gson.fromJson(notificationData.getPayload(), PayloadDate.class);
                    showNotification(getString(R.string.app_name), payloadDate.getAlert());
                    break;
                }
                case "registration-notification": {
                    // No notification is shown for this type. Receivers registered with
                    // LocalBroadcastManager for the open-registration action react instead, and
                    // nothing happens if none is registered.
                    Intent intent = new Intent();
                    intent.setAction("open-registration");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    break;
                }

            }
        }
    }

    private void showNotification(String title, String content) {

        NotificationCompat.Builder notificationBuilder;

        // From Android O onward a channel id is required, so the constructor that takes one is
        // used; older versions use the deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.channel_id));
        } else {
            //noinspection deprecation
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notificationBuilder.setSmallIcon(R.drawable.ic_notif);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);

        // Creating a channel whose id already exists keeps that channel and only updates its name,
        // so repeating this for every notification still leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel
            String channelId = getString(R.string.channel_id);
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channelId);
        }

        // Posting before incrementing gives the first notification id 0 and the next id 1, so
        // successive notifications stack instead of replacing each other.
        notificationManager.notify(notificationId, notificationBuilder.build());
        notificationId++;
    }

}
