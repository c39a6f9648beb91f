// Stand-in for com.opentok.android.OpentokError of the OpenTok Android SDK, which can't run here
// (named in the README).
package com.opentok.android;

/**
 * An error reported to a session or publisher listener.
 */
public class OpentokError {
    /**
     * Message only; the SDK's error also has a code and a domain.
     */
    private final String message;

    public OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
