// Stand-in for the Getui push SDK's GTCmdMessage (see com.igexin.sdk.PushManager).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
}
