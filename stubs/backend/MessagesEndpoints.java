// Backend stand-in (see backend.AppBackend): the message list (QUERYMSGLIST). The backend holds the
// messages it has sent (records("messages")), each with the owner the app files it under: a user key
// for flight messages (msgType 0), a username for ticket messages (1), none for announcements (2).
// A device is answered the announcements and the messages of its own anonymous user key and of the
// users signed in from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import zhx.application.global.GlobalConstants;

public class MessagesEndpoints implements AppBackend.Endpoints {

    public static final String FLIGHT = "0";
    public static final String TICKET = "1";
    public static final String ANNOUNCEMENT = "2";

    @Override
    public void register(final AppBackend s) {
        final String loginPath = AppBackend.path(GlobalConstants.LOGIN);
        s.on(GlobalConstants.QUERYMSGLIST, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            String deviceToken = req.header("DeviceToken");
            Set<String> owners = new HashSet<>();
            owners.add(s.deviceTokens.get(deviceToken));
            // 从本设备登录、仍在登录中的用户
            for (AppBackend.Request r : s.requests) {
                if (r.path.equals(loginPath) && deviceToken.equals(r.header("DeviceToken"))) {
                    JsonObject body = r.json();
                    String username = body.has("username") ? body.get("username").getAsString() : "";
                    if (s.accessTokens.containsValue(username)) {
                        owners.add(username);
                        owners.add(userKey(username));
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Object o : s.records("messages")) {
                JsonObject m = (JsonObject) o;
                if (!m.has("owner") || owners.contains(m.get("owner").getAsString())) {
                    list.add(m);
                }
            }
            JsonObject o = new JsonObject();
            o.add("messages", list);
            return AppBackend.Reply.ok(o);
        });
    }

    /** The user key that the LOGIN of StartEndpoints hands a user. */
    public static String userKey(String username) {
        return "UK" + Integer.toHexString(username.hashCode());
    }

    /** Files a message the backend sends (owner null: to everyone); the time is now. */
    public static JsonObject add(AppBackend s, String msgType, String owner, String msgId, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", msgId);
        m.addProperty("msgType", msgType);
        if (owner != null) {
            m.addProperty("owner", owner);
        }
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        s.records("messages").add(m);
        return m;
    }
}
