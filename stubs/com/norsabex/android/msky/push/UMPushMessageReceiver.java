/*
 * Stand-in for the check-in SDK's push receiver (com.norsabex.android.msky.push, an XMPP push service
 * that cannot be reached here). The push client broadcasts each message it gets (ACTION_MESSAGE) and,
 * when the user taps its notification, the same message again (ACTION_NOTIFICATION_CLICKED), with
 * the message's JSON in EXTRA_MESSAGE; the app's subclass gets it parsed. A message that does not
 * parse is dropped.
 */
package com.norsabex.android.msky.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;

public abstract class UMPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.norsabex.android.msky.push.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.norsabex.android.msky.push.NOTIFICATION_CLICKED";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(EXTRA_MESSAGE);
        if (json == null) {
            return;
        }
        UMPushMessage msg;
        try {
            msg = new UMPushMessage(json);
        } catch (JSONException e) {
            Log.w("UMPushMessageReceiver", "bad push message", e);
            return;
        }
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessageReceived(context, msg);
        } else if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            onNotificationClicked(context, msg);
        }
    }

    protected abstract void onMessageReceived(Context context, UMPushMessage msg);

    protected abstract void onNotificationClicked(Context context, UMPushMessage msg);
}
