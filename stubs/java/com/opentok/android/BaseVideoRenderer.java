// Stand-in for com.opentok.android.BaseVideoRenderer of the OpenTok Android SDK, which can't run here
// (named in the README).
package com.opentok.android;

import android.view.View;

import java.nio.ByteBuffer;

/**
 * Draws the video of a publisher or subscriber; a subscriber hands its renderer one frame at a time.
 */
public abstract class BaseVideoRenderer {

    public abstract void onFrame(Frame frame);

    public abstract void setStyle(String key, String value);

    public abstract void onVideoPropertiesChanged(boolean videoEnabled);

    public abstract View getView();

    public abstract void onPause();

    public abstract void onResume();

    /**
     * One video frame in I420, as the SDK gives it: getBuffer() holds the Y plane (getYstride() *
     * getHeight() bytes), then the U plane and then the V plane (getUvStride() * ((getHeight() + 1) / 2)
     * bytes each). The stand-in's frames are black (Y 16, U and V 128).
     */
    public final class Frame {
        private final ByteBuffer buffer;
        private final int width;
        private final int height;

        Frame(int width, int height) {
            this.width = width;
            this.height = height;
            int ySize = getYstride() * height;
            int uvSize = getUvStride() * ((height + 1) / 2);
            buffer = ByteBuffer.allocate(ySize + 2 * uvSize);
            for (int i = 0; i < buffer.capacity(); i++) {
                buffer.put(i, (byte) (i < ySize ? 16 : 128));
            }
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Always the width, with no row padding; strides from the SDK may be wider than the frame.
         */
        public int getYstride() {
            return width;
        }

        public int getUvStride() {
            return (width + 1) / 2;
        }

        public void recycle() {
        }
    }
}
