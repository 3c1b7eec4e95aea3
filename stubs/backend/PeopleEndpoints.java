// Backend stand-in (see backend.AppBackend): the endpoints of the people part — the signed-in
// user's passengers (PASSENGERS), contacts (CONTACTS), postal addresses (POST_ADDRESS), the login password
// (EDIT_PASSWORD), and the service-city table that the province picker loads (SERVICE_QUERY_CITYINFO).
// Everything is kept per user in the server's records ("passengers:<user>", ...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import zhx.application.global.GlobalConstants;

public class PeopleEndpoints implements AppBackend.Endpoints {

    /** Frequent-flyer programmes the server knows: code -> name. */
    public static final Map<String, String> FFP_PROGRAMMES = new LinkedHashMap<>();
    /** Their card numbers: code -> pattern. */
    public static final Map<String, String> FFP_NUMBERS = new LinkedHashMap<>();

    static {
        FFP_PROGRAMMES.put("CA", "国航知音卡");
        FFP_PROGRAMMES.put("MU", "东航万里行");
        FFP_PROGRAMMES.put("CZ", "南航明珠卡");
        FFP_NUMBERS.put("CA", "^[0-9]{12}$");
        FFP_NUMBERS.put("MU", "^[0-9]{9,12}$");
        FFP_NUMBERS.put("CZ", "^[0-9]{10,12}$");
    }

    private static final String CITY_TABLE = "{\"cityList\":["
            + "{\"regionName\":\"北京\",\"parentId\":\"0\",\"city\":[{\"regionName\":\"北京\"}]},"
            + "{\"regionName\":\"广东\",\"parentId\":\"0\",\"city\":[{\"regionName\":\"广州\"},{\"regionName\":\"深圳\"},{\"regionName\":\"珠海\"}]},"
            + "{\"regionName\":\"四川\",\"parentId\":\"0\",\"city\":[{\"regionName\":\"成都\"},{\"regionName\":\"绵阳\"}]},"
            + "{\"regionName\":\"日本\",\"parentId\":\"1\",\"city\":[{\"regionName\":\"东京\"},{\"regionName\":\"大阪\"}]}],"
            + "\"inHot\":[{\"province\":\"北京\",\"city\":\"北京\"},{\"province\":\"广东\",\"city\":\"深圳\"}],"
            + "\"outHot\":[{\"province\":\"日本\",\"city\":\"东京\"}]}";

    @Override
    public void register(final AppBackend s) {
        // 乘机人：查询、新增、修改、删除
        s.on(GlobalConstants.PASSENGERS, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "1", "非法访问");
            }
            List<Object> list = s.records("passengers:" + user);
            switch (req.method) {
                case "GET": {
                    JsonObject o = new JsonObject();
                    o.add("passengers", array(list));
                    return AppBackend.Reply.ok(o);
                }
                case "POST":
                case "PUT": {
                    JsonObject p = req.json();
                    String bad = checkPassenger(p);
                    if (bad != null) {
                        return AppBackend.Reply.error(400, "400040", bad);
                    }
                    JsonObject saved = toPassenger(p, user);
                    if ("POST".equals(req.method)) {
                        saved.addProperty("id", nextId(s));
                        list.add(saved);
                    } else {
                        int i = indexOf(list, p.get("id").getAsInt());
                        if (i < 0) {
                            return AppBackend.Reply.error(404, "400041", "乘机人不存在");
                        }
                        list.set(i, saved);
                    }
                    return AppBackend.Reply.ok(saved);
                }
                case "DELETE": {
                    int i = indexOf(list, req.json().get("id").getAsInt());
                    if (i < 0) {
                        return AppBackend.Reply.error(404, "400041", "乘机人不存在");
                    }
                    list.remove(i);
                    JsonObject o = new JsonObject();
                    o.add("passengers", array(list));
                    return AppBackend.Reply.ok(o);
                }
                default:
                    return AppBackend.Reply.error(405, "405", "不支持的请求");
            }
        });
        // 常用联系人：应答为该用户全部联系人
        s.on(GlobalConstants.CONTACTS, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "1", "非法访问");
            }
            List<Object> list = s.records("contacts:" + user);
            if (!"GET".equals(req.method)) {
                JsonObject c = req.json();
                if ("DELETE".equals(req.method)) {
                    int i = indexOf(list, c.get("id").getAsInt());
                    if (i < 0) {
                        return AppBackend.Reply.error(404, "400034", "联系人不存在");
                    }
                    list.remove(i);
                } else {
                    String name = str(c, "name");
                    if (name.isEmpty() || !(Pattern.matches("^[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{1,17}$", name)
                            || Pattern.matches("^[A-Za-z]+/[A-Za-z]+( [A-Za-z]+)*$", name))) {
                        return AppBackend.Reply.error(400, "400027", "请输入中文姓名或者英文姓名");
                    }
                    if (!Pattern.matches("^1[3-9]\\d{9}$", str(c, "telePhone"))) {
                        return AppBackend.Reply.error(400, "400028", "手机号码格式不正确");
                    }
                    String tel = str(c, "phone_one");
                    if (!tel.isEmpty() && !Pattern.matches("^0\\d{2,3}-?\\d{7,8}$", tel) && !Pattern.matches("^1[3-9]\\d{9}$", tel)) {
                        return AppBackend.Reply.error(400, "400033", "固定电话格式不正确");
                    }
                    JsonObject saved = new JsonObject();
                    for (String k : new String[]{"name", "telePhone", "email", "phone_one"}) {
                        saved.addProperty(k, str(c, k));
                    }
                    saved.addProperty("updateTime", now());
                    if ("POST".equals(req.method)) {
                        saved.addProperty("id", nextId(s));
                        list.add(saved);
                    } else {
                        int i = indexOf(list, c.get("id").getAsInt());
                        if (i < 0) {
                            return AppBackend.Reply.error(404, "400034", "联系人不存在");
                        }
                        saved.addProperty("id", c.get("id").getAsInt());
                        list.set(i, saved);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("hasUpdate", true);
            o.addProperty("updateTime", now());
            o.add("contactInfos", array(list));
            return AppBackend.Reply.ok(o);
        });
        // 邮寄地址：删除只作标记（isDelete=1），应答为该用户全部地址
        s.on(GlobalConstants.POST_ADDRESS, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "1", "非法访问");
            }
            List<Object> list = s.records("postAddress:" + user);
            if (!"GET".equals(req.method)) {
                JsonObject a = req.json();
                if ("DELETE".equals(req.method)) {
                    int i = indexOf(list, a.get("id").getAsInt());
                    if (i < 0 || "1".equals(((JsonObject) list.get(i)).get("isDelete").getAsString())) {
                        return AppBackend.Reply.error(404, "400051", "邮寄地址不存在");
                    }
                    ((JsonObject) list.get(i)).addProperty("isDelete", "1");
                } else {
                    if (str(a, "name").isEmpty() || str(a, "address").isEmpty() || str(a, "province").isEmpty()) {
                        return AppBackend.Reply.error(400, "400050", "收件人、省市和地址不能为空");
                    }
                    if (!Pattern.matches("^1[3-9]\\d{9}$", str(a, "mobile"))) {
                        return AppBackend.Reply.error(400, "400050", "手机号码格式不正确");
                    }
                    JsonObject saved = new JsonObject();
                    for (String k : new String[]{"name", "mobile", "province", "city", "area", "address", "postCode"}) {
                        if (a.has(k) && !a.get(k).isJsonNull()) {
                            saved.addProperty(k, a.get(k).getAsString());
                        }
                    }
                    saved.addProperty("isDelete", "0");
                    if ("POST".equals(req.method)) {
                        saved.addProperty("id", nextId(s));
                        list.add(saved);
                    } else {
                        int i = indexOf(list, a.get("id").getAsInt());
                        if (i < 0) {
                            return AppBackend.Reply.error(404, "400051", "邮寄地址不存在");
                        }
                        saved.addProperty("id", a.get("id").getAsInt());
                        list.set(i, saved);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("hasUpdate", true);
            o.addProperty("updateTime", now());
            o.add("postAddrInfos", array(list));
            return AppBackend.Reply.ok(o);
        });
        // 修改登录密码
        s.on(GlobalConstants.EDIT_PASSWORD, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "1", "非法访问");
            }
            JsonObject body = req.json();
            if (!s.users.get(user).equals(str(body, "oldPassword"))) {
                return AppBackend.Reply.error(400, "400060", "原密码错误");
            }
            s.users.put(user, str(body, "newPassword"));
            JsonObject o = new JsonObject();
            o.addProperty("resultCode", "0");
            return AppBackend.Reply.ok(o);
        });
        // 服务城市表（省份选择）
        s.on(GlobalConstants.SERVICE_QUERY_CITYINFO, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            return AppBackend.Reply.ok(CITY_TABLE);
        });
    }

    /** Adds a passenger to the user's store, as saved through the app. */
    public static JsonObject addPassenger(AppBackend s, String user, String passengerJson) {
        JsonObject saved = toPassenger(JsonParser.parseString(passengerJson).getAsJsonObject(), user);
        saved.addProperty("id", nextId(s));
        s.records("passengers:" + user).add(saved);
        return saved;
    }

    private static String checkPassenger(JsonObject p) {
        if (str(p, "surnameZh").isEmpty() || str(p, "givennameZh").isEmpty()) {
            return "乘机人姓名不能为空";
        }
        if (str(p, "idNumber").isEmpty()) {
            return "证件号不能为空";
        }
        return null;
    }

    /** The stored passenger: what was sent, with the card names filled in from the programme table. */
    private static JsonObject toPassenger(JsonObject p, String user) {
        JsonObject saved = p.deepCopy();
        saved.addProperty("account", user);
        saved.remove("checked");
        if (saved.has("travelerFfps") && saved.get("travelerFfps").isJsonArray()) {
            for (JsonElement e : saved.getAsJsonArray("travelerFfps")) {
                JsonObject ffp = e.getAsJsonObject();
                ffp.addProperty("ffpName", FFP_PROGRAMMES.get(str(ffp, "ffpCode")));
                ffp.addProperty("optDate", now());
            }
        }
        return saved;
    }

    private static int nextId(AppBackend s) {
        List<Object> ids = s.records("peopleIds");
        synchronized (ids) {
            ids.add(ids.size() + 1);
            return ids.size();
        }
    }

    private static int indexOf(List<Object> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (((JsonObject) list.get(i)).get("id").getAsInt() == id) {
                return i;
            }
        }
        return -1;
    }

    private static JsonArray array(List<Object> list) {
        JsonArray a = new JsonArray();
        for (Object o : list) {
            a.add((JsonObject) o);
        }
        return a;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
