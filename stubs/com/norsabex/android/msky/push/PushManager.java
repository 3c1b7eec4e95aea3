/*
 * Stand-in for the check-in SDK's push client (com.norsabex.android.msky.push.PushManager, an
 * XMPP push service that cannot be reached here): it keeps the client id and the server it was
 * told to connect to, and connects to nothing.
 */
package com.norsabex.android.msky.push;

import android.content.Context;

public class PushManager {

    private static String clientId;
    private static String host;
    private static boolean connected;

    public static void setClientId(Context context, String id) {
        clientId = id;
    }

    public static void connect(Context context, String ip, String port) {
        host = ip;
        connected = clientId != null && clientId.length() > 0;
    }

    public static String getClientId() {
        return clientId;
    }

    public static boolean isConnected() {
        return connected;
    }
}
