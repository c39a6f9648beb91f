// Stand-in for com.opentok.android.Subscriber of the OpenTok Android SDK, which can't run here (named in the README).
package com.opentok.android;

import android.content.Context;

/**
 * A subscriber to one stream, drawn by the renderer given to its builder.
 */
public class Subscriber extends SubscriberKit {

    public static class Builder {
        private final Context context;
        private final Stream stream;
        private BaseVideoRenderer renderer;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public Builder renderer(BaseVideoRenderer renderer) {
            this.renderer = renderer;
            return this;
        }

        public Subscriber build() {
            return new Subscriber(context, stream, renderer);
        }
    }

    private Subscriber(Context context, Stream stream, BaseVideoRenderer renderer) {
        super(context, stream, renderer);
    }
}
