// Stand-in for the Getui push SDK's GTNotificationMessage (see com.igexin.sdk.PushManager).
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
}
