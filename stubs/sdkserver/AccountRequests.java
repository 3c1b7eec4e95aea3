/*
 * Part of the stand-in for the check-in SDK's backend server (see SdkServer): the requests that
 * set a device and its user up. It keeps the installed devices (the SDK keeps one device id per
 * phone, accepted for every registered app), the bound users with their sessions, and each
 * user's push device tokens.
 *   1010001 SDK install (C2sSDKInstall)         -> {pcuuid, ejabberdIp}
 *   300177  install before a business request   -> {pcuuid}  (same device uuid, same client id)
 *   1010002 bind the app's user (C2sBind)       -> {sessionId}
 *   1049998 is a user bound (C2sCheckBind)      -> {errCode, bound, sessionId}
 *   1049997 bind a user with its token          -> {errCode, errMsg, bindingSuccess, bound, sessionId}
 *   1010003 upload a device token               -> {deviceCount}
 */
package sdkserver;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRequests implements SdkFamily {

    /** The push server address handed to installed devices. */
    static final String PUSH_HOST = "127.0.0.1";

    /** installed client ids */
    private final Set<String> clients = ConcurrentHashMap.newKeySet();
    /** device uuid -> client id */
    private final Map<String, String> devices = new ConcurrentHashMap<String, String>();
    /** app id + user -> binding */
    private final Map<String, Binding> bindings = new ConcurrentHashMap<String, Binding>();
    /** app id + user -> device tokens */
    private final Map<String, Set<String>> tokens = new ConcurrentHashMap<String, Set<String>>();

    static final class Binding {
        final String sessionId = UUID.randomUUID().toString().replace("-", "");
    }

    private SdkServer server;

    @Override
    public void register(SdkServer server) {
        this.server = server;
        server.on("1010001", this::sdkInstall);
        server.on("300177", this::install);
        server.on("1010002", this::bind);
        server.on("1049998", this::checkBind);
        server.on("1049997", this::bindUser);
        server.on("1010003", this::uploadDeviceToken);
    }

    public boolean isInstalled(String appId, String clientId) {
        return clientId != null && clients.contains(clientId) && server.isRegisteredApp(appId);
    }

    public int installedCount() {
        return clients.size();
    }

    /** The session of a bound user, or null. */
    public String sessionOf(String appId, String user) {
        Binding b = bindings.get(appId + "/" + user);
        return b == null ? null : b.sessionId;
    }

    /** Whether a bind gave out this session (the app's session, whichever app id bound it). */
    public boolean isSession(String sessionId) {
        for (Binding b : bindings.values()) {
            if (b.sessionId.equals(sessionId)) {
                return true;
            }
        }
        return false;
    }

    /** The device tokens uploaded for a user. */
    public Set<String> deviceTokensOf(String appId, String user) {
        Set<String> set = tokens.get(appId + "/" + user);
        return set == null ? java.util.Collections.<String>emptySet() : set;
    }

    private String newClient() {
        String id = UUID.randomUUID().toString();
        clients.add(id);
        return id;
    }

    Object sdkInstall(SdkCall call) {
        Map<String, Object> out = new java.util.LinkedHashMap<String, Object>();
        out.put("pcuuid", newClient());
        out.put("ejabberdIp", PUSH_HOST);
        return out;
    }

    Object install(SdkCall call) {
        String deviceUuid = call.param("rcuuid");
        String id = deviceUuid.isEmpty() ? newClient() : devices.computeIfAbsent(deviceUuid, k -> newClient());
        return java.util.Collections.singletonMap("pcuuid", id);
    }

    Object bind(SdkCall call) throws SdkError {
        call.requireClient();
        String user = call.param("userId");
        if (user.isEmpty()) {
            throw new SdkError(1, "用户标识为空");
        }
        Binding b = bindings.computeIfAbsent(call.appId + "/" + user, k -> new Binding());
        return java.util.Collections.singletonMap("sessionId", b.sessionId);
    }

    Object checkBind(SdkCall call) throws SdkError {
        call.requireClient();
        Binding b = bindings.get(call.appId + "/" + call.param("userIdentifier"));
        Map<String, Object> out = new java.util.LinkedHashMap<String, Object>();
        out.put("errCode", 0);
        out.put("bound", b != null);
        if (b != null) {
            out.put("sessionId", b.sessionId);
        }
        return out;
    }

    Object bindUser(SdkCall call) throws SdkError {
        call.requireClient();
        String user = call.param("userIdentifier");
        String token = call.param("userToken");
        Map<String, Object> out = new java.util.LinkedHashMap<String, Object>();
        if (user.isEmpty() || token.isEmpty()) {
            out.put("errCode", 1);
            out.put("errMsg", user.isEmpty() ? "用户标识为空" : "用户令牌为空");
            out.put("bindingSuccess", false);
            out.put("bound", false);
            return out;
        }
        Binding b = bindings.computeIfAbsent(call.appId + "/" + user, k -> new Binding());
        out.put("errCode", 0);
        out.put("bindingSuccess", true);
        out.put("bound", true);
        out.put("sessionId", b.sessionId);
        return out;
    }

    Object uploadDeviceToken(SdkCall call) throws SdkError {
        call.requireClient();
        String user = call.param("userId");
        String token = call.param("deviceToken");
        if (user.isEmpty() || token.isEmpty()) {
            throw new SdkError(1, user.isEmpty() ? "用户标识为空" : "设备令牌为空");
        }
        Set<String> set = tokens.computeIfAbsent(call.appId + "/" + user, k -> ConcurrentHashMap.newKeySet());
        set.add(token);
        return java.util.Collections.singletonMap("deviceCount", set.size());
    }
}
