package com.norsabex.net;

/**
 * Hears the answer of a {@link ServerRequest}: the s2c bean read from the server's data, or the
 * error text (the server's message when it gave one).
 */
public interface RequestCallback {
    void onSuccess(Object data, String message, String... params);

    void onError(String message, Exception e, String... params);
}
