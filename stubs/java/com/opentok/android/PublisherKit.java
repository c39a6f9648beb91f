// Stand-in for com.opentok.android.PublisherKit of the OpenTok Android SDK, which can't run here
// (named in the README).
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Publishes the own camera to a session. The stand-in's preview is a black view; its listener hears
 * of the stream it creates and destroys on the main looper.
 */
public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BaseVideoRenderer renderer;
    private PublisherListener publisherListener;
    private Stream stream;

    PublisherKit(Context context) {
        renderer = new BlankVideoRenderer(context);
    }

    public void setPublisherListener(PublisherListener listener) {
        publisherListener = listener;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return renderer.getView();
    }

    /**
     * No media leaves the device, and the listener never hears onError, as it would from the SDK
     * on a camera or network failure.
     */
    void publish() {
        final Stream created = new Stream(true);
        stream = created;
        handler.post(() -> {
            if (publisherListener != null) {
                publisherListener.onStreamCreated(this, created);
            }
        });
    }

    void unpublish() {
        final Stream destroyed = stream;
        stream = null;
        if (destroyed != null) {
            handler.post(() -> {
                if (publisherListener != null) {
                    publisherListener.onStreamDestroyed(this, destroyed);
                }
            });
        }
    }
}
