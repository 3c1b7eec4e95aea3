/*
 * Stand-in for the check-in SDK's push message (com.norsabex.android.msky.push, an XMPP push service
 * that cannot be reached here): one pushed message as the push server sends it, JSON with title,
 * content, msgId, deviceToken, ttl and extraParams (jumpType, jumpValue, apsCategory, msgId, pm).
 */
package com.norsabex.android.msky.push;

import org.json.JSONException;
import org.json.JSONObject;

public class UMPushMessage {

    private final String title;
    private final String msgId;
    private final JSONObject extraParams;

    public UMPushMessage(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        title = o.optString("title", null);
        msgId = o.optString("msgId", null);
        JSONObject extra = o.optJSONObject("extraParams");
        extraParams = extra != null ? extra : new JSONObject();
    }

    public String getTitle() {
        return title;
    }

    public String getMsgId() {
        return msgId;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }
}
