/*
 * Shrinks a photo to at most 640 px wide, keeping its aspect, and returns it as PNG bytes; the
 * passed bitmap is recycled in every case, so callers must not draw it afterwards.
 */
package com.norvimex.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapCompressor {
    public static byte[] scaleAndCompress(Bitmap photo) {
        int width = 640;
        if (photo.getWidth() > width) {
            // E.g. 1280×960 gives ratio 0.5 and a 640×480 copy.
            float ratio = (float) width / photo.getWidth();
            Bitmap scaled = Bitmap.createScaledBitmap(
                    photo, Math.round(ratio * photo.getWidth()), Math.round(ratio * photo.getHeight()), false
            );
            if (!photo.isRecycled()) {
                photo.recycle();
            }
            photo = scaled;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        photo.compress(
                Bitmap.CompressFormat.PNG, 95, stream
        );
        byte[] data = stream.toByteArray();
        if (!photo.isRecycled()) {
            photo.recycle();
        }
        return data;
    }
}
