package com.calmeza.webimage;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Abstraction of the various kinds of "smart images"
 *
 */
public interface SmartImage {
    /**
     * Each kind of image supplies its own way to produce a Bitmap.
     */
    public Bitmap getBitmap(Context context);
}
