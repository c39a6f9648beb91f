// Stand-in for com.opentok.android.Publisher of the OpenTok Android SDK, which can't run here (named in the README).
package com.opentok.android;

import android.content.Context;

/**
 * A publisher of the device camera.
 */
public class Publisher extends PublisherKit {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Opens no camera, unlike the SDK's publisher.
         */
        public Publisher build() {
            return new Publisher(context);
        }
    }

    private Publisher(Context context) {
        super(context);
    }
}
