/*
 * Part of the stand-in for the check-in SDK's backend server (see SdkServer): one decrypted
 * request, as the SDK's C2sBodyWrap sent it.
 */
package sdkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SdkCall {
    public final SdkServer server;
    public final String rname;
    public final String rpid;
    public final String appId;
    public final String clientId;
    public final JsonObject params;

    SdkCall(SdkServer server, JsonObject body) {
        this.server = server;
        this.rname = text(body, "rname");
        this.rpid = text(body, "rpid");
        this.appId = text(body, "rappid");
        this.clientId = text(body, "rcid");
        JsonElement p = body.get("rparams");
        this.params = p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    /** One parameter as text ("" when absent). */
    public String param(String name) {
        String v = text(params, name);
        return v == null ? "" : v;
    }

    /** Refuses the request unless it comes from a device the server installed for this app. */
    public void requireClient() throws SdkError {
        if (!server.family(AccountRequests.class).isInstalled(appId, clientId)) {
            throw new SdkError(401, "设备未注册");
        }
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
