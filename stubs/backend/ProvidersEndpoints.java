// Backend stand-in (see backend.AppBackend): the service-provider endpoints — provider search,
// a provider's details and rank, the evaluation tags, adding and listing evaluations, and the
// fast login by phone with an SMS code. Everything lives in the AppBackend instance (its records),
// so each started server begins with the same small provider table and no evaluations.
// The SMS codes are "sent" nowhere: a test reads them with smsCode(server, phone).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import zhx.application.global.GlobalConstants;

public class ProvidersEndpoints implements AppBackend.Endpoints {

    /** gpCode, name, province, city, type (0 代理 / 1 直销), businessHours (0 非全天), ticketType, address, tel, lastRank */
    private static final String[][] PROVIDERS = {
            {"GP001", "北京国旅票务中心", "北京", "北京", "0", "1", "0,1", "北京市朝阳区建国路88号", "010-65001234", "2"},
            {"GP002", "首都机场售票处", "北京", "北京", "1", "1", "0", "北京市顺义区首都机场T3航站楼", "010-64561234", "1"},
            {"GP003", "东方票务浦东营业部", "上海", "上海", "0", "0", "0,1", "上海市浦东新区世纪大道100号", "021-58881234", "3"},
            {"GP004", "白云商旅服务中心", "广东", "广州", "0", "0", "1", "广州市白云区机场路282号", "020-86121234", "5"},
            {"GP005", "深圳航空票务中心", "广东", "深圳", "1", "1", "0", "深圳市宝安区机场道1011号", "0755-23451234", ""},
    };
    static final List<String> PERFECT = Arrays.asList("出票快", "服务热情", "价格实惠", "专业可靠", "退改方便", "全天服务");
    static final List<String> IMPERFECT = Arrays.asList("出票慢", "态度差", "价格高", "退改麻烦", "电话难打通", "信息不准");
    private static final String[] DIMENSIONS = {"服务态度", "出票效率", "价格合理", "专业水平", "综合评价"};

    /** The last SMS code sent to the phone, or null: only a test reads it here. */
    public static String smsCode(AppBackend s, String phone) {
        return codes(s).get(phone);
    }

    /** Adds an evaluation as the add endpoint stores it (for tests that need earlier evaluations). */
    public static void addEvaluation(AppBackend s, String gpCode, String userName, int score, String tags, String opTime) {
        Evaluation e = new Evaluation();
        e.gpCode = gpCode;
        e.userName = userName;
        e.score = score;
        e.tags = tags == null ? "" : tags;
        e.opTime = opTime;
        s.records("providerEvaluations").add(e);
    }

    static class Evaluation {
        String gpCode;
        String userName;
        int score;
        String tags;
        String opTime;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> codes(AppBackend s) {
        return (Map<String, String>) map(s, "providerSmsCodes");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> fastLogins(AppBackend s) {
        return (Map<String, String>) map(s, "providerFastLogins");
    }

    private static synchronized Map<?, ?> map(AppBackend s, String name) {
        List<Object> r = s.records(name);
        if (r.isEmpty()) {
            r.add(new ConcurrentHashMap<String, String>());
        }
        return (Map<?, ?>) r.get(0);
    }

    private static List<Evaluation> evaluations(AppBackend s) {
        List<Evaluation> list = new ArrayList<>();
        for (Object o : s.records("providerEvaluations")) {
            list.add((Evaluation) o);
        }
        return list;
    }

    private static String[] provider(String gpCode) {
        for (String[] p : PROVIDERS) {
            if (p[0].equals(gpCode)) {
                return p;
            }
        }
        return null;
    }

    /** Average score (0-10) of the provider's evaluations, or -1 when it has none. */
    private static double average(AppBackend s, String gpCode) {
        int sum = 0, n = 0;
        for (Evaluation e : evaluations(s)) {
            if (e.gpCode.equals(gpCode)) {
                sum += e.score;
                n++;
            }
        }
        return n == 0 ? -1 : (double) sum / n;
    }

    private static String general(double average) {
        return average < 0 ? "" : String.format(Locale.US, "%.1f", average);
    }

    private static JsonObject provider(AppBackend s, String[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("gpCode", p[0]);
        o.addProperty("name", p[1]);
        o.addProperty("general", general(average(s, p[0])));
        o.addProperty("type", p[4]);
        o.addProperty("businessHours", p[5]);
        o.addProperty("ticketType", p[6]);
        o.addProperty("address", p[7]);
        o.addProperty("ticketSellerTel", p[8]);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static AppBackend.Reply result(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        return AppBackend.Reply.ok(o);
    }

    @Override
    public void register(final AppBackend s) {
        // 服务商分页查询：按名称(包含)、省、市筛选
        s.on(GlobalConstants.SEARCH_PROVIDER, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            String name = req.query.get("name");
            String province = req.query.get("province");
            String city = req.query.get("city");
            int pageNumber = Math.max(1, num(String.valueOf(req.query.get("pageNumber")), 1));
            int pageSize = Math.max(1, num(String.valueOf(req.query.get("pageSize")), 15));
            List<String[]> found = new ArrayList<>();
            for (String[] p : PROVIDERS) {
                if ((name == null || p[1].contains(name)) && (province == null || p[2].equals(province))
                        && (city == null || p[3].equals(city))) {
                    found.add(p);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (pageNumber - 1) * pageSize; i < Math.min(found.size(), pageNumber * pageSize); i++) {
                list.add(provider(s, found.get(i)));
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalNum", String.valueOf(found.size()));
            o.add("list", list);
            return AppBackend.Reply.ok(o);
        });
        // 服务商详情：平均分、排名(按平均分)、领先比例、各项评分
        s.on(GlobalConstants.SERVICE_PROVIDER_EVALUATION, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            String[] p = provider(str(req.json(), "gpCode"));
            if (p == null) {
                return AppBackend.Reply.error(400, "500072", "服务商不存在");
            }
            double mine = average(s, p[0]);
            int rank = 1, lower = 0;
            for (String[] other : PROVIDERS) {
                if (other != p) {
                    double a = average(s, other[0]);
                    if (a > mine) {
                        rank++;
                    } else if (a < mine) {
                        lower++;
                    }
                }
            }
            JsonObject o = provider(s, p);
            o.addProperty("rank", String.valueOf(rank));
            o.addProperty("lastRank", p[9]);
            o.addProperty("leadRate", String.valueOf(lower * 100 / (PROVIDERS.length - 1)));
            JsonArray detail = new JsonArray();
            for (int i = 0; i < DIMENSIONS.length; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("name", DIMENSIONS[i]);
                // 各项分：综合评价为平均分，其余按所选标签增减
                double value = Math.max(0, mine);
                if (i < DIMENSIONS.length - 1 && mine >= 0) {
                    value = dimension(s, p[0], i);
                }
                d.addProperty("value", general(value));
                detail.add(d);
            }
            o.add("detailEvaluation", detail);
            return AppBackend.Reply.ok(o);
        });
        // 评价标签：符合 / 不符合
        s.on(GlobalConstants.SERVICE_PROVIDER_TAG, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            JsonObject o = new JsonObject();
            o.add("perfect", tags(PERFECT));
            o.add("imperfect", tags(IMPERFECT));
            return AppBackend.Reply.ok(o);
        });
        // 提交评价：已注册用户(userType 1)或快捷登录过的手机号(userType 0)
        s.on(GlobalConstants.SERVICE_ADD_MY_EVALUATION, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            JsonObject body = req.json();
            String gpCode = str(body, "gpCode");
            String userName = str(body, "userName");
            int score = num(String.valueOf(str(body, "score")), 0);
            if (provider(gpCode) == null) {
                return result("1", "服务商不存在");
            }
            if (score < 1 || score > 10) {
                return result("1", "请选择评分后提交");
            }
            boolean registered = "1".equals(str(body, "userType"));
            if (userName == null || (registered ? !s.users.containsKey(userName)
                    : !userName.equals(fastLogins(s).get(req.header("DeviceToken"))))) {
                return result("1", "请先登录");
            }
            String tags = str(body, "tags") == null ? "" : str(body, "tags");
            for (String tag : tags.isEmpty() ? new String[0] : tags.split(",")) {
                if (!(score > 7 ? PERFECT : IMPERFECT).contains(tag)) {
                    return result("1", "评价标签有误");
                }
            }
            int count = 0;
            for (Evaluation e : evaluations(s)) {
                if (e.gpCode.equals(gpCode) && e.userName.equals(userName)) {
                    count++;
                }
            }
            if (count >= 10) {
                return result("1", "评价次数已达上限");
            }
            addEvaluation(s, gpCode, userName, score, tags,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            return result("0", "评价成功");
        });
        // 评价列表：queryType 0 我的评价(每个服务商一条，带评价次数)，1 某服务商的全部评价；按星级筛选、分页
        s.on(GlobalConstants.SERVICE_QUERY_EVALUATION_DETAIL, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            JsonObject body = req.json();
            boolean mine = "0".equals(str(body, "queryType"));
            String user = str(body, "userName");
            if (mine && user == null) {
                user = fastLogins(s).get(req.header("DeviceToken"));
            }
            String gpCode = str(body, "gpCode");
            String stars = str(body, "starScore");
            List<String> starList = stars == null || stars.isEmpty() || "0".equals(stars)
                    ? null : Arrays.asList(stars.split(","));
            List<Evaluation> all = evaluations(s);
            List<Evaluation> found = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) { // 新的在前
                Evaluation e = all.get(i);
                boolean match = mine ? e.userName.equals(user) && !seen.contains(e.gpCode) : e.gpCode.equals(gpCode);
                if (mine && match) {
                    seen.add(e.gpCode);
                }
                // 一星对应 2 分：1~2 分为一星，以此类推
                if (match && (starList == null || starList.contains(String.valueOf((e.score + 1) / 2 * 2)))) {
                    found.add(e);
                }
            }
            int begin = Math.max(1, num(String.valueOf(str(body, "beginNum")), 0));
            int end = Math.min(found.size(), num(String.valueOf(str(body, "endNum")), found.size()));
            JsonArray list = new JsonArray();
            for (int i = begin - 1; i < end; i++) {
                Evaluation e = found.get(i);
                String[] p = provider(e.gpCode);
                int count = 0;
                for (Evaluation x : all) {
                    if (x.gpCode.equals(e.gpCode) && x.userName.equals(e.userName)) {
                        count++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("gpCode", e.gpCode);
                o.addProperty("name", p[1]);
                o.addProperty("type", p[4]);
                o.addProperty("userName", e.userName);
                o.addProperty("opTime", e.opTime);
                o.addProperty("score", String.valueOf(e.score));
                o.addProperty("tags", e.tags);
                o.addProperty("evaluationCount", String.valueOf(count));
                o.addProperty("totalNum", String.valueOf(found.size()));
                list.add(o);
            }
            return AppBackend.Reply.ok(list);
        });
        // 发送短信验证码（6 位，只记在服务端）
        s.on(GlobalConstants.SERVICE_VERIFICATION_CODE, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            String phone = str(req.json(), "phone");
            if (!isPhone(phone)) {
                return AppBackend.Reply.error(400, "500081", "手机号格式错误");
            }
            codes(s).put(phone, String.format(Locale.US, "%06d", new Random().nextInt(1000000)));
            return result("0", "验证码已发送");
        });
        // 快捷登录：校验验证码，成功后验证码作废，本设备记为该手机号
        s.on(GlobalConstants.SERVICE_FAST_LOGIN, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            JsonObject body = req.json();
            String phone = str(body, "phone");
            String code = codes(s).get(String.valueOf(phone));
            if (code == null) {
                return result("1", "请先获取验证码");
            }
            if (!code.equals(str(body, "verCode"))) {
                return result("1", "验证码错误，请重新输入");
            }
            codes(s).remove(phone);
            fastLogins(s).put(req.header("DeviceToken"), phone);
            return result("0", "登录成功");
        });
    }

    private static JsonArray tags(List<String> names) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            a.add(o);
        }
        return a;
    }

    /** One dimension's score: the average, one point up per good tag and one down per bad tag that names it. */
    private static double dimension(AppBackend s, String gpCode, int dim) {
        String good = PERFECT.get(new int[]{1, 0, 2, 3}[dim]);
        String bad = IMPERFECT.get(new int[]{1, 0, 2, 5}[dim]);
        double sum = 0;
        int n = 0;
        for (Evaluation e : evaluations(s)) {
            if (e.gpCode.equals(gpCode)) {
                List<String> t = Arrays.asList(e.tags.split(","));
                sum += Math.max(0, Math.min(10, e.score + (t.contains(good) ? 1 : 0) - (t.contains(bad) ? 1 : 0)));
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }
}
