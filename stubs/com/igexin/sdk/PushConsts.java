// Stand-in for the Getui push SDK's PushConsts (see com.igexin.sdk.PushManager): the actions and
// extras with which the SDK starts the app's GTIntentService.
package com.igexin.sdk;

public class PushConsts {
    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;
    public static final int GET_SDKONLINESTATE = 10007;
    public static final int GET_SDKSERVICEPID = 10008;
    public static final int ACTION_NOTIFICATION_ARRIVED = 10011;
    public static final int ACTION_NOTIFICATION_CLICKED = 10012;
    public static final int GET_CMD_RESULT = 10010;

    public static final String KEY_TRANSMIT_DATA = "transmit_data";
    public static final String KEY_CLIENT_ID = "clientid";
    public static final String KEY_ONLINE_STATE = "onlineState";
    public static final String KEY_SERVICE_PID = "pid";
    public static final String KEY_NOTIFICATION = "notification_data";
    public static final String KEY_CMD_MSG = "cmd_msg";
}
