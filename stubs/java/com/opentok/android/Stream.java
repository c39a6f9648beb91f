// Stand-in for com.opentok.android.Stream of the OpenTok Android SDK, which can't run here (named in the README).
package com.opentok.android;

/**
 * A media stream published to a session.
 */
public final class Stream {
    /**
     * The SDK's stream also has an id and a connection.
     */
    private final boolean hasVideo;

    Stream(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }
}
