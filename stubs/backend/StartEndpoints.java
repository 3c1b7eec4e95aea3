// Backend stand-in (see backend.AppBackend): the endpoints of the app's start — device token,
// holiday calendar, data update (the frequent-flyer programmes), sign-in, sign-out and the check-in log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import zhx.application.global.GlobalConstants;

public class StartEndpoints implements AppBackend.Endpoints {

    private static final String[][] HOLIDAYS = {
            {"01-01", "元旦"}, {"05-01", "劳动节"}, {"05-02", "劳动节"}, {"05-03", "劳动节"},
            {"10-01", "国庆节"}, {"10-02", "国庆节"}, {"10-03", "国庆节"},
    };

    @Override
    public void register(final AppBackend s) {
        // 设备令牌：32位 deviceToken 与匿名 user key
        s.on(GlobalConstants.DEVICETOKEN, req -> {
            JsonObject info = req.json();
            if (!info.has("uid") || !info.has("osType")) {
                return AppBackend.Reply.error(400, "400", "设备信息不完整");
            }
            String deviceToken = s.newToken();
            String ykKey = "YK" + s.newToken().substring(0, 16);
            s.deviceTokens.put(deviceToken, ykKey);
            JsonObject o = new JsonObject();
            o.addProperty("deviceToken", deviceToken);
            o.addProperty("ykKey", ykKey);
            return AppBackend.Reply.ok(o);
        });
        // 节假日：今明两年的法定节日，以日期为键
        s.on(GlobalConstants.UEL_DATE_CALENDAR, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            int year = Calendar.getInstance().get(Calendar.YEAR);
            Map<String, Map<String, String>> days = new LinkedHashMap<>();
            for (int y = year; y <= year + 1; y++) {
                for (String[] h : HOLIDAYS) {
                    Map<String, String> day = new LinkedHashMap<>();
                    day.put("holiday", h[1]);
                    day.put("sign", "休");
                    days.put(y + "-" + h[0], day);
                }
            }
            return AppBackend.Reply.ok(days);
        });
        // 数据升级：服务端认识的常旅客卡种及卡号规则
        s.on(GlobalConstants.DATA_UPDATE, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            JsonArray ffpInfos = new JsonArray();
            for (Map.Entry<String, String> p : PeopleEndpoints.FFP_PROGRAMMES.entrySet()) {
                JsonObject ffp = new JsonObject();
                ffp.addProperty("code", p.getKey());
                ffp.addProperty("name", p.getValue());
                ffp.addProperty("regularExpression", PeopleEndpoints.FFP_NUMBERS.get(p.getKey()));
                ffpInfos.add(ffp);
            }
            JsonObject o = new JsonObject();
            o.add("ffpInfos", ffpInfos);
            return AppBackend.Reply.ok(o);
        });
        // 登录：只认服务端保存的用户
        s.on(GlobalConstants.LOGIN, req -> {
            JsonObject body = req.json();
            String username = body.has("username") ? body.get("username").getAsString() : "";
            String password = body.has("password") ? body.get("password").getAsString() : "";
            String known = s.users.get(username);
            if (known == null) {
                return AppBackend.Reply.error(400, "1001", "用户不存在");
            }
            if (!known.equals(password)) {
                return AppBackend.Reply.error(400, "1002", "用户名或密码错误");
            }
            String accessToken = s.newToken();
            s.accessTokens.put(accessToken, username);
            JsonObject o = new JsonObject();
            o.addProperty("accessToken", accessToken);
            o.addProperty("username", username);
            o.addProperty("userKey", "UK" + Integer.toHexString(username.hashCode()));
            return AppBackend.Reply.ok(o);
        });
        // 退出：注销令牌，返回设备的匿名 user key
        s.on(GlobalConstants.LOGOUT, req -> {
            String token = req.header("AccessToken");
            if (token != null) {
                s.accessTokens.remove(token);
            }
            JsonObject o = new JsonObject();
            String deviceToken = req.header("DeviceToken");
            o.addProperty("userKey", deviceToken == null ? null : s.deviceTokens.get(deviceToken));
            return AppBackend.Reply.ok(o);
        });
        // 值机/取消值机记录
        s.on(GlobalConstants.SAVECHECKLOG, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "401", "请重新登录");
            }
            JsonObject log = req.json();
            log.addProperty("username", user);
            s.records("checkLogs").add(log);
            JsonObject o = new JsonObject();
            o.addProperty("resultCode", "0");
            return AppBackend.Reply.ok(o);
        });
    }
}
