/*
 * An eagerly created singleton with two volatile slots, so a value set on one thread is visible on
 * another. The setters store the given reference, so callers share the same array or bitmap.
 */
package com.norvimex.models.storage;

import android.graphics.Bitmap;

/**
 * In-memory holder for data too large for an Intent: the avatar bytes to upload and the screenshot
 * that goes with an abuse report.
 */
public class LargeData {

    private static final LargeData instance = new LargeData();

    private volatile byte[] image;
    private volatile Bitmap bitmap;

    public static LargeData getInstance() {
        return instance;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Called once the bitmap has been taken, so the same screenshot is not attached to a later
     * report.
     */
    public void clearBitmap() {
        bitmap = null;
    }
}
