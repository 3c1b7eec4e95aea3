package com.norsabex.umesdk.helper;

import android.graphics.Bitmap;

/**
 * Hears an image that {@link AsynImageLoader} loaded.
 */
public interface ImageLoadCallback {
    void onImageLoaded(String url, Bitmap bitmap);
}
