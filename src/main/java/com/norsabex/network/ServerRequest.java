package com.norsabex.network;

import android.content.Context;

/**
 * The check-in screens' request to the SDK server: the SDK's {@link com.norsabex.net.ServerRequest}
 * under the names those screens call it by.
 */
public class ServerRequest extends com.norsabex.net.ServerRequest {

    public ServerRequest(Context context) {
        super(context);
    }

    public void send(Class<?> s2cClass, String requestId, Object c2s) {
        sendRequest(s2cClass, requestId, c2s);
    }

    public void request(Class<?> s2cClass, String requestId, Object c2s) {
        sendRequest(s2cClass, requestId, c2s);
    }
}
