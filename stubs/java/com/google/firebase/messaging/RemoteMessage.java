// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging), whose served
// versions need Play services (named in the README).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message with its data map; a host builds one with Builder to hand it to the messaging
 * service.
 */
public final class RemoteMessage {
    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Builder {
        private final Map<String, String> data = new HashMap<>();

        /**
         * The recipient is dropped; Firebase's builder keeps it for getTo().
         */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new HashMap<>(data));
        }
    }
}
