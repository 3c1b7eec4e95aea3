package com.norsabex.umesdk.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images from the network off the main thread, keeps them in memory, and shows them in
 * ImageViews (the view's tag holds the url it waits for).
 */
public class AsynImageLoader {

    private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final OkHttpClient client = new OkHttpClient();

    private final Handler handler = new ImageLoadHandler(this);

    /** Shows the image at {@code url} in {@code imageView}. */
    public void showImageAsyn(ImageView imageView, String url) {
        imageView.setTag(url);
        Bitmap bitmap = loadImageAsyn(url, new ImageViewCallback(this, imageView, 0));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /** The cached image, or null after starting to load it for {@code callback}. */
    public Bitmap loadImageAsyn(final String url, final ImageLoadCallback callback) {
        synchronized (cache) {
            if (cache.containsKey(url)) {
                return cache.get(url);
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = download(url);
                if (bitmap != null) {
                    synchronized (cache) {
                        cache.put(url, bitmap);
                    }
                    Message msg = handler.obtainMessage();
                    msg.obj = new LoadedImage(url, bitmap, callback);
                    handler.sendMessage(msg);
                }
            }
        });
        return null;
    }

    static Bitmap download(String url) {
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } finally {
                response.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
