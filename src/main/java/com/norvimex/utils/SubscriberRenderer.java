/*
 * Receives OpenTok video frames and, on request, copies one into a Bitmap. A caller sets blocked;
 * onFrame converts the next frame on the thread that delivers frames and posts the result to the
 * main looper. Every frame is recycled, and getView returns an empty placeholder.
 */
package com.norvimex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.opentok.android.BaseVideoRenderer;

import java.nio.ByteBuffer;

/**
 * Renderer of the date partner's video. Once blocked is set, the next frame is turned into a
 * Bitmap, blocked is cleared and the callback gets the bitmap once, on the main thread.
 */
public final class SubscriberRenderer extends BaseVideoRenderer {
    public volatile boolean blocked;
    private final BitmapCallback callback;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SubscriberRenderer(Context context, BitmapCallback callback) {
        this.callback = callback;
        this.view = new View(context);
    }

    @Override
    public void onFrame(Frame frame) {
        if (blocked) {
            // Cleared before the slow conversion, so later frames skip capture while this one is
            // processed.
            blocked = false;
            final Bitmap bitmap = toBitmap(frame);
            handler.post(() -> callback.onBitmapReady(bitmap));
        }
        // The pixels were already copied into a new array, so recycling here cannot affect the
        // posted bitmap.
        frame.recycle();
    }

    /**
     * The frame is I420: the Y plane, then the U and V planes at half resolution.
     */
    private static Bitmap toBitmap(Frame frame) {
        final int width = frame.getWidth();
        final int height = frame.getHeight();
        final ByteBuffer buffer = frame.getBuffer();
        final int uOffset = frame.getYstride() * height;
        // (height + 1) / 2 rounds chroma rows up for odd heights: 481 gives 241. At 640x480 with
        // strides 640 and 320, V starts at 307200 + 76800 = 384000.
        final int vOffset = uOffset + frame.getUvStride() * ((height + 1) / 2);
        final int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Each U and V sample covers a 2x2 block of luma pixels, hence the halved row and
                // column.
                final int uv = (row / 2) * frame.getUvStride() + col / 2;
                final int y = 298 * ((buffer.get(row * frame.getYstride() + col) & 0xff) - 16);
                final int u = (buffer.get(uOffset + uv) & 0xff) - 128;
                final int v = (buffer.get(vOffset + uv) & 0xff) - 128;
                // The coefficients are fixed-point, scaled by 256; adding 128 rounds before the
                // shift by 8, and clamp caps each channel. For example, Y 235 with U and V at 128
                // gives (298*219 + 128) >> 8 = 255 in every channel.
                pixels[row * width + col] = 0xff000000 | clamp((y + 409 * v + 128) >> 8) << 16
                        | clamp((y - 100 * u - 208 * v + 128) >> 8) << 8 | clamp((y + 516 * u + 128) >> 8);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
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
