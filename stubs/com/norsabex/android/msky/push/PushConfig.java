/*
 * Stand-in for the check-in SDK's push client configuration (com.norsabex.android.msky.push,
 * an XMPP push service that cannot be reached here): the push server address the install gave.
 */
package com.norsabex.android.msky.push;

public class PushConfig {
    public static String ejabberdIp = "";
}
