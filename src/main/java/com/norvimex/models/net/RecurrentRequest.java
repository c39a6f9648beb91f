/*
 * Repeats one RequestManager call on a Handler. run issues the call and reposts itself after
 * period milliseconds. stop sets a flag and removes the pending post, so the loop ends.
 */
package com.norvimex.models.net;

import android.os.Handler;

/**
 * Sends one request at once and then every period on the main looper, until stop(). A reply
 * already on its way when stop() is called is still delivered.
 */
public class RecurrentRequest implements Runnable {

    private final RequestManager requestManager;
    private final Handler handler;
    private final int period;
    private final String method;
    private final Object payload;
    private final ResponseCallback callback;
    private final Class responseClass;
    private volatile boolean stopped;

    /**
     * Package-private: instances come only from RequestManager.startRecurrentRequest, which also
     * makes the first run.
     */
    RecurrentRequest(RequestManager requestManager, Handler handler, int period, String method, Object payload,
                     ResponseCallback callback, Class responseClass) {
        this.requestManager = requestManager;
        this.handler = handler;
        this.period = period;
        this.method = method;
        this.payload = payload;
        this.callback = callback;
        this.responseClass = responseClass;
    }

    @Override
    public void run() {
        // Checked so that a run starting after stop neither calls nor reposts, whichever thread
        // stop came from.
        if (!stopped) {
            requestManager.call(method, payload, callback, responseClass);
            // The delay counts from queuing the call, not from its reply, so with period 5000 and
            // 8-second replies two calls are outstanding at once.
            handler.postDelayed(this, period);
        }
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(this);
    }
}
