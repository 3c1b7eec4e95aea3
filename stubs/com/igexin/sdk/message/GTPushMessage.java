// Stand-in for the Getui push SDK's message classes (see com.igexin.sdk.PushManager).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTPushMessage implements Serializable {
}
