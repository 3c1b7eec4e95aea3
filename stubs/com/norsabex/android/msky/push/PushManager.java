/*
 * Stand-in for the check-in SDK's push client (com.norsabex.android.msky.push.PushManager, an
 * XMPP push service that cannot be reached here): it takes the client id and the server to
 * connect to, and connects to nothing.
 */
package com.norsabex.android.msky.push;

import android.content.Context;

public class PushManager {

    public static void setClientId(Context context, String id) {
    }

    public static void connect(Context context, String ip, String port) {
    }
}
