// Stand-in for the Getui push SDK's GTIntentService (see com.igexin.sdk.PushManager). The SDK starts
// the app's subclass with an Intent whose "action" (PushConsts) says which callback to call; as in the
// SDK, what a callback throws is logged and goes no further.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            switch (intent.getIntExtra(PushConsts.CMD_ACTION, 0)) {
                case PushConsts.GET_MSG_DATA:
                    onReceiveMessageData(this, (GTTransmitMessage) intent.getSerializableExtra(PushConsts.KEY_TRANSMIT_DATA));
                    break;
                case PushConsts.GET_CLIENTID:
                    onReceiveClientId(this, intent.getStringExtra(PushConsts.KEY_CLIENT_ID));
                    break;
                case PushConsts.GET_SDKONLINESTATE:
                    onReceiveOnlineState(this, intent.getBooleanExtra(PushConsts.KEY_ONLINE_STATE, false));
                    break;
                case PushConsts.GET_SDKSERVICEPID:
                    onReceiveServicePid(this, intent.getIntExtra(PushConsts.KEY_SERVICE_PID, 0));
                    break;
                case PushConsts.GET_CMD_RESULT:
                    onReceiveCommandResult(this, (GTCmdMessage) intent.getSerializableExtra(PushConsts.KEY_CMD_MSG));
                    break;
                case PushConsts.ACTION_NOTIFICATION_ARRIVED:
                    onNotificationMessageArrived(this, (GTNotificationMessage) intent.getSerializableExtra(PushConsts.KEY_NOTIFICATION));
                    break;
                case PushConsts.ACTION_NOTIFICATION_CLICKED:
                    onNotificationMessageClicked(this, (GTNotificationMessage) intent.getSerializableExtra(PushConsts.KEY_NOTIFICATION));
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            Log.e("GTIntentService", "callback failed", t);
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
