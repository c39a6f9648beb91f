// Stand-in for com.opentok.android.Session of the OpenTok Android SDK, which can't run here (named in the README).
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A video session. connect() reports, on the main looper, the session connected and then the other
 * party's stream (one stream with video); disconnect() stops the subscribers, destroys the published
 * stream and reports the session disconnected. No media leaves the device.
 */
public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class Builder {

        /**
         * The API key and session id are ignored, so every session behaves the same, unlike the
         * SDK, which joins the session named.
         */
        public Builder(Context context, String apiKey, String sessionId) {
        }

        public Session build() {
            return new Session();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SubscriberKit> subscribers = new ArrayList<>();
    private SessionListener sessionListener;
    private PublisherKit publisher;
    private boolean connected;
    private boolean paused;

    private Session() {
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    /**
     * The token is never checked, so connect always succeeds; the SDK reports a bad token through
     * onError.
     */
    public void connect(String token) {
        connected = true;
        handler.post(() -> {
            if (connected && sessionListener != null) {
                sessionListener.onConnected(this);
            }
        });
        handler.post(() -> {
            if (connected && sessionListener != null) {
                sessionListener.onStreamReceived(this, new Stream(true));
            }
        });
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        for (SubscriberKit subscriber : subscribers) {
            subscriber.stopFrames();
        }
        subscribers.clear();
        if (publisher != null) {
            publisher.unpublish();
            publisher = null;
        }
        handler.post(() -> {
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        });
    }

    public void onPause() {
        paused = true;
        for (SubscriberKit subscriber : subscribers) {
            subscriber.pause();
        }
    }

    public void onResume() {
        paused = false;
        for (SubscriberKit subscriber : subscribers) {
            subscriber.resume();
        }
    }

    public void publish(PublisherKit publisher) {
        this.publisher = publisher;
        publisher.publish();
    }

    public void subscribe(SubscriberKit subscriber) {
        subscribers.add(subscriber);
        if (!paused) {
            subscriber.startFrames();
        }
    }
}
