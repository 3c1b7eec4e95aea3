package com.norsabex.umesdk.helper;

import android.widget.ImageView;

/**
 * Shows a network image in an ImageView through the shared {@link AsynImageLoader}.
 */
public class ImageLoader2 {

    private static final AsynImageLoader loader = new AsynImageLoader();

    public static void loadImage(String url, ImageView imageView) {
        if (Tools.isEmptyString(url) || imageView == null) {
            return;
        }
        loader.showImageAsyn(imageView, url);
    }
}
