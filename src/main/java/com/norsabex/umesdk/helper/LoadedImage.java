package com.norsabex.umesdk.helper;

import android.graphics.Bitmap;

/**
 * An image loaded for a callback, as {@link ImageLoadHandler} hands it back on the main thread.
 */
final class LoadedImage {
    final String url;
    final Bitmap bitmap;
    final ImageLoadCallback callback;

    LoadedImage(String url, Bitmap bitmap, ImageLoadCallback callback) {
        this.url = url;
        this.bitmap = bitmap;
        this.callback = callback;
    }
}
