// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry here serves. A plain push
// stand-in: it hands out a client id, nothing is pushed.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
    }

    /** Null until initialize(), as with the SDK before it is connected. */
    public String getClientid(Context context) {
        return clientId;
    }
}
