// Stand-in for com.opentok.android.SubscriberKit of the OpenTok Android SDK, which can't run here
// (named in the README).
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Receives a stream of a session. While subscribed and not paused, the stand-in hands its renderer a
 * black 320x240 frame on the main looper at once and then every 200 ms; no audio is played.
 */
public class SubscriberKit {
    static final int FRAME_WIDTH = 320;
    static final int FRAME_HEIGHT = 240;
    static final long FRAME_INTERVAL_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Stream stream;
    private final BaseVideoRenderer renderer;
    /**
     * Frames come from this timer, not the network, so their size is always 320x240; the SDK's
     * frames follow the sender's video.
     */
    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            renderer.onFrame(renderer.new Frame(FRAME_WIDTH, FRAME_HEIGHT));
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    SubscriberKit(Context context, Stream stream, BaseVideoRenderer renderer) {
        this.stream = stream;
        this.renderer = renderer != null ? renderer : new BlankVideoRenderer(context);
    }

    public Stream getStream() {
        return stream;
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        // No audio is played here.
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return renderer.getView();
    }

    void startFrames() {
        handler.removeCallbacks(frameTask);
        handler.post(frameTask);
    }

    void stopFrames() {
        handler.removeCallbacks(frameTask);
    }

    void pause() {
        stopFrames();
        renderer.onPause();
    }

    void resume() {
        renderer.onResume();
        startFrames();
    }
}
