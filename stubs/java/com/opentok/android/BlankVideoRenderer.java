// Part of the stand-in for the OpenTok Android SDK (named in the README): the SDK's default renderer,
// a plain black view.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Renderer used when none is given: shows a black view and ignores the frames.
 */
final class BlankVideoRenderer extends BaseVideoRenderer {
    private final View view;

    BlankVideoRenderer(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
    }

    /**
     * Frames are dropped; the SDK's default renderer draws them.
     */
    @Override
    public void onFrame(Frame frame) {
    }

    @Override
    public void setStyle(String key, String value) {
    }

    @Override
    public void onVideoPropertiesChanged(boolean videoEnabled) {
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
