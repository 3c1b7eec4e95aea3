// Backend stand-in (see backend.AppBackend): the endpoints of the flight results part — domestic
// flight search, international recommendations, the international outbound / return / cabin
// queries, the price check before paying, the airlines for sale (NEWAIRLINES4SALE) and binding a
// phone. Flights come from a small daily timetable below with a fare table per cabin; every answer
// is filtered and computed from what the request asks (route, date, cabin, airline, chosen keys).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

import zhx.application.global.GlobalConstants;

public class ResultsEndpoints implements AppBackend.Endpoints {

    /** Domestic timetable, daily: flightNo, dep, arr, dep airport, dep terminal, arr airport, arr terminal,
     *  dep time, arr time, minutes, plane, meal, code-share carrier flight ("" if none), Y full fare. */
    static final String[][] DOMESTIC = {
            {"CA1501", "PEK", "SHA", "首都机场", "T3", "虹桥机场", "T2", "08:00", "10:15", "135", "空客330", "L", "", "1240"},
            {"MU5138", "PEK", "SHA", "首都机场", "T2", "虹桥机场", "T2", "07:00", "09:10", "130", "波音737", "B", "", "1240"},
            {"HO1252", "PEK", "SHA", "大兴机场", "", "浦东机场", "T2", "13:30", "15:45", "135", "空客320", "S", "", "1240"},
            {"FM9108", "PEK", "SHA", "首都机场", "T2", "虹桥机场", "T2", "18:20", "20:35", "135", "波音737", "D", "MU5128", "1240"},
            {"CA1858", "SHA", "PEK", "虹桥机场", "T2", "首都机场", "T3", "09:00", "11:20", "140", "空客330", "L", "", "1240"},
            {"MU5101", "SHA", "PEK", "虹桥机场", "T2", "首都机场", "T2", "15:00", "17:15", "135", "波音737", "D", "", "1240"},
            {"CZ3099", "PEK", "CAN", "大兴机场", "", "白云机场", "T2", "08:30", "11:40", "190", "空客321", "L", "", "1700"},
            {"CZ3100", "CAN", "PEK", "白云机场", "T2", "大兴机场", "", "13:00", "16:10", "190", "空客321", "D", "", "1700"},
    };

    /** Cabins of every domestic flight: name, label, share of the Y fare, seats left (0 = many), rules kind. */
    static final Object[][] CABINS = {
            {"F", "头等舱", 2.5, 0, "full"},
            {"C", "公务舱", 2.0, 3, "full"},
            {"Y", "经济舱", 1.0, 0, "full"},
            {"B", "经济舱", 0.8, 5, "fee"},
            {"M", "经济舱", 0.6, 2, "fee"},
    };

    static final int AIRPORT_TAX = 50;
    static final int FUEL_TAX = 0;

    /** International legs: flightNo, airline code, airline name, dep city, dep city name, dep airport, dep terminal,
     *  arr city, arr city name, arr airport, arr terminal, dep time, arr time, arrival day offset, minutes, plane, meal. */
    static final String[][] INTL_LEGS = {
            {"CA975", "CA", "中国国航", "PEK", "北京", "首都国际机场", "T3", "SIN", "新加坡", "樟宜国际机场", "T3", "16:30", "22:55", "0", "385", "空客330", "D"},
            {"SQ807", "SQ", "新加坡航空", "PEK", "北京", "首都国际机场", "T3", "SIN", "新加坡", "樟宜国际机场", "T3", "09:00", "15:30", "0", "390", "波音787", "L"},
            {"CZ3101", "CZ", "南方航空", "PEK", "北京", "大兴国际机场", "", "CAN", "广州", "白云国际机场", "T2", "07:30", "10:45", "0", "195", "空客321", "B"},
            {"CZ351", "CZ", "南方航空", "CAN", "广州", "白云国际机场", "T2", "SIN", "新加坡", "樟宜国际机场", "T1", "13:15", "17:30", "0", "255", "空客330", "L"},
            {"CA976", "CA", "中国国航", "SIN", "新加坡", "樟宜国际机场", "T3", "PEK", "北京", "首都国际机场", "T3", "23:55", "06:05", "1", "370", "空客330", "B"},
            {"SQ802", "SQ", "新加坡航空", "SIN", "新加坡", "樟宜国际机场", "T3", "PEK", "北京", "首都国际机场", "T3", "08:45", "14:55", "0", "370", "波音787", "L"},
            {"CZ352", "CZ", "南方航空", "SIN", "新加坡", "樟宜国际机场", "T1", "CAN", "广州", "白云国际机场", "T2", "10:00", "14:05", "0", "245", "空客330", "L"},
            {"CZ3102", "CZ", "南方航空", "CAN", "广州", "白云国际机场", "T2", "PEK", "北京", "大兴国际机场", "", "17:00", "20:15", "0", "195", "空客321", "D"},
    };

    /** International itineraries one way: legs (by flight number), economy fare, business fare, full economy fare. */
    static final Object[][] INTL_OPTIONS = {
            {new String[]{"CA975"}, 2600, 7800, 3900},
            {new String[]{"SQ807"}, 3100, 9200, 4200},
            {new String[]{"CZ3101", "CZ351"}, 2100, 6900, 3900},
            {new String[]{"CA976"}, 2500, 7600, 3900},
            {new String[]{"SQ802"}, 3000, 9000, 4200},
            {new String[]{"CZ352", "CZ3102"}, 2000, 6800, 3900},
    };

    /** Airlines for sale: code, name, domestic, international. */
    static final String[][] AIRLINES = {
            {"CA", "中国国航", "d", "i"}, {"MU", "东方航空", "d", ""}, {"CZ", "南方航空", "d", "i"},
            {"HO", "吉祥航空", "d", ""}, {"FM", "上海航空", "d", ""}, {"SQ", "新加坡航空", "", "i"},
    };

    private final Random random = new Random();

    @Override
    public void register(final AppBackend s) {
        s.on(GlobalConstants.NEWAIRLINES4SALE, req -> {
            JsonObject o = new JsonObject();
            o.add("airlinesD", airlines(2));
            o.add("airlinesI", airlines(3));
            return AppBackend.Reply.ok(o);
        });
        // 国内：按航线、日期（往返再加回程）、航空公司、舱位等级查询，航班按起飞时间、舱位按价格排序
        s.on(GlobalConstants.FLIGHT_SEARCH, req -> {
            JsonObject body = req.json();
            List<String[]> trips = new ArrayList<>();
            if (body.has("segs")) {
                for (JsonElement e : body.getAsJsonArray("segs")) {
                    JsonObject seg = e.getAsJsonObject();
                    trips.add(new String[]{str(seg, "depCity"), str(seg, "arrCity"), str(seg, "depDate")});
                }
            } else {
                String dep = str(body, "depCityCode");
                String arr = str(body, "arrCityCode");
                trips.add(new String[]{dep, arr, str(body, "depDate")});
                if ("R".equals(str(body, "segtype"))) {
                    trips.add(new String[]{arr, dep, str(body, "arrDate")});
                }
            }
            for (String[] trip : trips) {
                String error = checkDate(trip[2]);
                if (error != null) {
                    return AppBackend.Reply.error(400, "400", error);
                }
            }
            if (trips.size() == 2 && trips.get(1)[2].compareTo(trips.get(0)[2]) < 0) {
                return AppBackend.Reply.error(400, "400", "返程日期不能早于去程日期");
            }
            String airline = str(body, "airline");
            String cabinClass = str(body, "cabin");
            JsonArray tripArray = new JsonArray();
            for (String[] trip : trips) {
                List<JsonObject> flights = new ArrayList<>();
                for (String[] f : DOMESTIC) {
                    if (f[1].equals(trip[0]) && f[2].equals(trip[1]) && (airline.isEmpty() || f[0].startsWith(airline))) {
                        JsonObject flight = domesticFlight(f, trip[2], cabinClass);
                        if (flight.getAsJsonArray("cabins").size() > 0) {
                            flights.add(flight);
                        }
                    }
                }
                flights.sort(Comparator.comparing(o -> o.get("deptime").getAsString()));
                JsonArray list = new JsonArray();
                flights.forEach(list::add);
                JsonObject t = new JsonObject();
                t.add("flights", list);
                tripArray.add(t);
            }
            JsonObject o = new JsonObject();
            o.add("trips", tripArray);
            return AppBackend.Reply.ok(o);
        });
        // 国际推荐：单程每个去程一个价格；往返每个去程带可选回程与往返总价
        s.on(GlobalConstants.INTL_FLIGHT_REC, req -> {
            JsonObject body = req.json();
            JsonArray conditions = body.getAsJsonArray("tripConditions");
            JsonObject out = conditions.get(0).getAsJsonObject();
            String outDate = str(out, "depDate");
            String error = checkDate(outDate);
            if (error != null) {
                return AppBackend.Reply.error(400, "400", error);
            }
            boolean roundTrip = conditions.size() > 1;
            String backDate = roundTrip ? str(conditions.get(1).getAsJsonObject(), "depDate") : null;
            JsonArray firstSegments = new JsonArray();
            for (Object[] option : options(str(out, "depCity"), str(out, "arrCity"))) {
                JsonObject first = new JsonObject();
                first.add("firstSegment", recSegment(option, outDate));
                JsonArray travels = new JsonArray();
                if (roundTrip) {
                    for (Object[] back : options(str(out, "arrCity"), str(out, "depCity"))) {
                        JsonObject travel = new JsonObject();
                        travel.add("prices", gpPrice((Integer) option[1] + (Integer) back[1]));
                        travel.add("segments", recSegment(back, backDate));
                        travels.add(travel);
                    }
                } else {
                    JsonObject travel = new JsonObject();
                    travel.add("prices", gpPrice((Integer) option[1]));
                    travels.add(travel);
                }
                first.add("travels", travels);
                firstSegments.add(first);
            }
            JsonObject o = new JsonObject();
            o.addProperty("flightType", roundTrip ? "R" : "S");
            o.add("firstSegments", firstSegments);
            return AppBackend.Reply.ok(o);
        });
        // 国际去程：每个去程一条，附最低价与去程键
        s.on(GlobalConstants.DEPARTURE_FLIGHT, req -> {
            JsonObject body = req.json();
            String date = str(body, "depDate");
            String error = checkDate(date);
            if (error != null) {
                return AppBackend.Reply.error(400, "400", error);
            }
            String segType = "R".equals(str(body, "segType")) ? "R" : "S";
            String rtnDate = "R".equals(segType) ? str(body, "rtnDate") : "";
            JsonArray list = new JsonArray();
            List<Object[]> outs = options(str(body, "depCity"), str(body, "arrCity"));
            for (int i = 0; i < outs.size(); i++) {
                Object[] option = outs.get(i);
                String airline = str(body, "airlines");
                if (!airline.isEmpty() && !leg(((String[]) option[0])[0])[1].equals(airline)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("firstSegment", segmentSummary(option, date));
                int lowest = (Integer) option[1];
                int lowestFd = (Integer) option[3];
                if ("R".equals(segType)) {
                    lowest = Integer.MAX_VALUE;
                    for (Object[] back : options(str(body, "arrCity"), str(body, "depCity"))) {
                        lowest = Math.min(lowest, (Integer) option[1] + (Integer) back[1]);
                    }
                    lowestFd = (Integer) option[3] * 2;
                }
                item.addProperty("lowestPrice", String.valueOf(lowest));
                item.addProperty("lowestFDPrice", String.valueOf(lowestFd));
                item.addProperty("firstSegmentKey", String.join("|", segType, str(body, "depCity"), str(body, "arrCity"), date, rtnDate, String.valueOf(i)));
                list.add(item);
            }
            JsonObject info = new JsonObject();
            info.add("firstSegments", list);
            JsonObject o = new JsonObject();
            o.add("flightInfo", info);
            return AppBackend.Reply.ok(o);
        });
        // 国际回程：选定去程后的回程，每个组合一条 [去程, 回程] 与往返价
        s.on(GlobalConstants.DES_FLIGHT, req -> {
            String key = str(req.json(), "firstSegmentKey");
            String[] k = key.split("\\|", -1);
            if (k.length != 6 || !"R".equals(k[0])) {
                return AppBackend.Reply.error(400, "400", "去程已失效，请重新查询");
            }
            Object[] out = options(k[1], k[2]).get(Integer.parseInt(k[5]));
            JsonArray flights = new JsonArray();
            List<Object[]> backs = options(k[2], k[1]);
            for (int i = 0; i < backs.size(); i++) {
                Object[] back = backs.get(i);
                JsonObject f = new JsonObject();
                f.addProperty("flightsKey", key + "|" + i);
                JsonArray segments = new JsonArray();
                segments.add(segmentSummary(out, k[3]));
                segments.add(segmentSummary(back, k[4]));
                f.add("segments", segments);
                JsonArray prices = new JsonArray();
                JsonObject price = new JsonObject();
                price.addProperty("gpPrice", String.valueOf((Integer) out[1] + (Integer) back[1]));
                price.addProperty("fdPrice", String.valueOf((Integer) out[3] + (Integer) back[3]));
                prices.add(price);
                f.add("prices", prices);
                flights.add(f);
            }
            JsonObject first = new JsonObject();
            first.addProperty("firstSegmentKey", key);
            first.add("flights", flights);
            JsonObject o = new JsonObject();
            o.add("firstSegment", first);
            return AppBackend.Reply.ok(o);
        });
        // 国际选舱：所选组合的航段明细与经济舱、公务舱两个价格
        s.on(GlobalConstants.POSITION, req -> {
            List<Object[]> chosen = chosen(str(req.json(), "flightsKey"));
            if (chosen == null) {
                return AppBackend.Reply.error(400, "400", "航班已失效，请重新查询");
            }
            String[] k = str(req.json(), "flightsKey").split("\\|", -1);
            JsonObject vo = new JsonObject();
            vo.addProperty("segType", k[0]);
            vo.addProperty("message", "");
            JsonArray segments = new JsonArray();
            for (int i = 0; i < chosen.size(); i++) {
                segments.add(segmentDetail(chosen.get(i), i == 0 ? k[3] : k[4]));
            }
            vo.add("segments", segments);
            JsonArray prices = new JsonArray();
            for (String level : new String[]{"Y", "C"}) {
                int gp = 0;
                int fd = 0;
                JsonArray cabins = new JsonArray();
                for (Object[] option : chosen) {
                    gp += "Y".equals(level) ? (Integer) option[1] : (Integer) option[2];
                    fd += "Y".equals(level) ? (Integer) option[3] : (Integer) option[2];
                    for (String flightNo : (String[]) option[0]) {
                        JsonObject cabin = new JsonObject();
                        cabin.addProperty("serviceLevel", level);
                        cabin.addProperty("seatCode", "Y".equals(level) ? "Q" : "J");
                        cabin.addProperty("refundInfo", "Y".equals(level)
                                ? flightNo + "：起飞前退票收取票面价30%，改期收取¥500/次，起飞后不得退改。"
                                : flightNo + "：起飞前免费改期，退票收取票面价10%。");
                        cabins.add(cabin);
                    }
                }
                JsonObject price = new JsonObject();
                price.addProperty("priceKey", level);
                price.addProperty("leftTicketNum", "Y".equals(level) ? "A" : "4");
                price.addProperty("gpPrice", String.valueOf(gp));
                price.addProperty("fdPrice", String.valueOf(fd));
                price.add("cabins", cabins);
                prices.add(price);
            }
            vo.add("prices", prices);
            JsonObject o = new JsonObject();
            o.add("iFlightsVO", vo);
            return AppBackend.Reply.ok(o);
        });
        // 验价：国内按航班号、舱位重算票面 + 建设费 + 燃油费；国际按所选组合与价格键
        s.on(GlobalConstants.FLIGHT_PRICE, req -> price(req.json()));
        // 绑定手机：发验证码（记在服务端 records("phoneAuthCodes")，即手机收到的）、校验后绑定到当前用户
        s.on(GlobalConstants.PHONE_AUTH_CODE, req -> {
            String mobile = str(req.json(), "mobile");
            if (!mobile.matches("1\\d{10}")) {
                return AppBackend.Reply.error(400, "400", "手机号格式不正确");
            }
            String id = s.newToken();
            JsonObject sent = new JsonObject();
            sent.addProperty("mobileAuthCodeID", id);
            sent.addProperty("mobile", mobile);
            sent.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            s.records("phoneAuthCodes").add(sent);
            JsonObject o = new JsonObject();
            o.addProperty("mobile", mobile);
            o.addProperty("mobileAuthCodeID", id);
            return AppBackend.Reply.ok(o);
        });
        s.on(GlobalConstants.BINDING_EMAIL_PHONE, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "401", "请重新登录");
            }
            JsonObject body = req.json();
            JsonObject sent = null;
            for (Object o : s.records("phoneAuthCodes")) {
                if (str((JsonObject) o, "mobileAuthCodeID").equals(str(body, "mobileAuthCodeID"))) {
                    sent = (JsonObject) o;
                }
            }
            if (sent == null || !str(sent, "code").equals(str(body, "mobileAuthCode"))) {
                return AppBackend.Reply.error(400, "400", "验证码错误");
            }
            s.records("phoneAuthCodes").remove(sent);
            JsonObject bound = new JsonObject();
            bound.addProperty("username", user);
            bound.addProperty("mobile", str(sent, "mobile"));
            s.records("boundPhones").add(bound);
            JsonObject o = new JsonObject();
            o.addProperty("resultCode", "0");
            return AppBackend.Reply.ok(o);
        });
    }

    /** The price check of the chosen flights (the FLIGHT_PRICE answer), or the refusal; the carrier's programme as airlineFfpInfo. */
    static AppBackend.Reply price(JsonObject body) {
        int ticket = 0;
        int tax = 0;
        String carrier = str(body, "flightNo");
        if (body.has("flightsKey")) {
            List<Object[]> chosen = chosen(str(body, "flightsKey"));
            String level = str(body, "priceKey");
            if (chosen == null || !("Y".equals(level) || "C".equals(level))) {
                return AppBackend.Reply.error(400, "400", "航班已失效，请重新查询");
            }
            carrier = leg(((String[]) chosen.get(0)[0])[0])[1];
            for (Object[] option : chosen) {
                ticket += "Y".equals(level) ? (Integer) option[1] : (Integer) option[2];
            }
        } else {
            String[][] legs = {{str(body, "flightNo"), str(body, "cabin"), str(body, "depDate")},
                    {str(body, "flightNoBack"), str(body, "cabinBack"), str(body, "depDateBack")}};
            for (String[] leg : legs) {
                if (leg[0].isEmpty()) {
                    continue;
                }
                Integer price = domesticPrice(leg[0], leg[1]);
                if (price == null || checkDate(leg[2]) != null) {
                    return AppBackend.Reply.error(400, "400", "航班或舱位已售完，请重新选择");
                }
                ticket += price;
                tax += AIRPORT_TAX + FUEL_TAX;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ticketPrice", String.valueOf(ticket));
        o.addProperty("tax", String.valueOf(tax));
        o.addProperty("totalPrice", String.valueOf(ticket + tax));
        String code = carrier.length() < 2 ? "" : carrier.substring(0, 2);
        String ffpName = PeopleEndpoints.FFP_PROGRAMMES.get(code);
        if (ffpName != null) {
            JsonObject ffp = new JsonObject();
            ffp.addProperty("ffpCode", code);
            ffp.addProperty("ffpName", ffpName);
            o.add("airlineFfpInfo", ffp);
        }
        return AppBackend.Reply.ok(o);
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** Date must be yyyy-MM-dd and not before today. */
    static String checkDate(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            Date d = f.parse(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return d.before(today.getTime()) ? "起飞日期不能早于今天" : null;
        } catch (ParseException | NullPointerException e) {
            return "日期格式不正确";
        }
    }

    static String addDays(String date, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.DATE, days);
            return f.format(c.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    private static JsonArray airlines(int column) {
        JsonArray list = new JsonArray();
        for (String[] a : AIRLINES) {
            if (!a[column].isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("airlineCode", a[0]);
                o.addProperty("airlineName", a[1]);
                list.add(o);
            }
        }
        return list;
    }

    // ---- domestic

    static JsonObject domesticFlight(String[] f, String date, String cabinClass) {
        JsonObject o = new JsonObject();
        o.addProperty("flightNo", f[0]);
        o.addProperty("depport", f[1]);
        o.addProperty("arrport", f[2]);
        o.addProperty("depPortZhName", f[3]);
        o.addProperty("deptTerm", f[4]);
        o.addProperty("arrPortZhName", f[5]);
        o.addProperty("arriTerm", f[6]);
        o.addProperty("deptime", f[7]);
        o.addProperty("arrtime", f[8]);
        o.addProperty("depDate", date);
        o.addProperty("arriDate", f[8].compareTo(f[7]) < 0 ? addDays(date, 1) : date);
        o.addProperty("flyTime", f[9]);
        o.addProperty("planezhname", f[10]);
        o.addProperty("meal", f[11]);
        o.addProperty("stopnumber", "0");
        o.addProperty("codeShare", f[12].isEmpty() ? "N" : "Y");
        o.addProperty("codeShareInfo", f[12]);
        o.addProperty("airLineName", f[0].substring(0, 2));
        o.addProperty("airporttax", String.valueOf(AIRPORT_TAX));
        o.addProperty("adultfueltax", String.valueOf(FUEL_TAX));
        List<JsonObject> cabins = new ArrayList<>();
        int full = Integer.parseInt(f[13]);
        for (Object[] c : CABINS) {
            String name = (String) c[0];
            if (!cabinClass.isEmpty() && !cabinClass.equals(cabinClassOf(name))) {
                continue;
            }
            cabins.add(cabin(c, full));
        }
        cabins.sort(Comparator.comparingInt(c -> Integer.parseInt(c.get("adultprice").getAsString())));
        JsonArray list = new JsonArray();
        cabins.forEach(list::add);
        o.add("cabins", list);
        return o;
    }

    /** Y, C or F: the class a cabin belongs to. */
    static String cabinClassOf(String cabin) {
        return "F".equals(cabin) || "C".equals(cabin) ? cabin : "Y";
    }

    static JsonObject cabin(Object[] c, int full) {
        String name = (String) c[0];
        int price = (int) Math.round(full * (Double) c[2] / 10.0) * 10;
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("label", (String) c[1]);
        o.addProperty("adultprice", String.valueOf(price));
        o.addProperty("gbAdultPrice", String.valueOf("Y".equals(cabinClassOf(name)) ? full : price));
        o.addProperty("discount", String.valueOf((Double) c[2] * 10));
        if ((Integer) c[3] > 0) {
            o.addProperty("info", String.valueOf(c[3]));
        }
        if ("full".equals(c[4])) {
            o.addProperty("changead", "航班起飞前免费改期，起飞后收取票面价10%");
            o.addProperty("refundad", "航班起飞前收取票面价5%，起飞后收取票面价10%");
            o.addProperty("endorsement", "可签转");
        } else {
            int rate = "M".equals(name) ? 30 : 20;
            JsonArray refunds = new JsonArray();
            refunds.add(rule("refund", "起飞前7天（含）之前", "Y", price * rate / 200));
            refunds.add(rule("refund", "起飞前7天之内至起飞前", "Y", price * rate / 100));
            refunds.add(rule("refund", "起飞后", "N", 0));
            o.add("refunds", refunds);
            JsonArray reissues = new JsonArray();
            reissues.add(rule("reissue", "起飞前7天（含）之前", "Y", price * rate / 400));
            reissues.add(rule("reissue", "起飞前7天之内至起飞前", "Y", price * rate / 200));
            reissues.add(rule("reissue", "起飞后", "N", 0));
            o.add("reissues", reissues);
            o.addProperty("endorsement", "不得签转");
            o.addProperty("cabinRemark", "特价舱位，退改以航司规定为准");
        }
        JsonObject baggage = new JsonObject();
        baggage.addProperty("hand", "手提行李每人1件，不超过5KG");
        baggage.addProperty("shipment", "F".equals(name) ? "免费托运40KG" : "C".equals(name) ? "免费托运30KG" : "免费托运20KG");
        baggage.addProperty("baggageRemark", "行李损坏按航司规定赔偿");
        o.add("baggage", baggage);
        return o;
    }

    static JsonObject rule(String kind, String block, String apply, int fee) {
        JsonObject o = new JsonObject();
        o.addProperty("apply" + kind, apply);
        o.addProperty(kind + "flightdateblock", block);
        o.addProperty(kind + "fixedcharge", String.valueOf(fee));
        return o;
    }

    /** Adult ticket price of a cabin on a flight of the timetable, or null. */
    static Integer domesticPrice(String flightNo, String cabinName) {
        for (String[] f : DOMESTIC) {
            if (f[0].equals(flightNo)) {
                for (Object[] c : CABINS) {
                    if (c[0].equals(cabinName)) {
                        return Integer.parseInt(cabin(c, Integer.parseInt(f[13])).get("adultprice").getAsString());
                    }
                }
            }
        }
        return null;
    }

    // ---- international

    static String[] leg(String flightNo) {
        for (String[] l : INTL_LEGS) {
            if (l[0].equals(flightNo)) {
                return l;
            }
        }
        throw new IllegalArgumentException(flightNo);
    }

    /** One-way itineraries of a route, in the table's order. */
    static List<Object[]> options(String dep, String arr) {
        List<Object[]> list = new ArrayList<>();
        for (Object[] option : INTL_OPTIONS) {
            String[] legs = (String[]) option[0];
            if (leg(legs[0])[3].equals(dep) && leg(legs[legs.length - 1])[7].equals(arr)) {
                list.add(option);
            }
        }
        return list;
    }

    /** The itineraries a flightsKey names: [outbound] or [outbound, return]; null if it names none. */
    static List<Object[]> chosen(String flightsKey) {
        String[] k = flightsKey == null ? new String[0] : flightsKey.split("\\|", -1);
        try {
            List<Object[]> list = new ArrayList<>();
            if (k.length == 6 && "S".equals(k[0])) {
                list.add(options(k[1], k[2]).get(Integer.parseInt(k[5])));
            } else if (k.length == 7 && "R".equals(k[0])) {
                list.add(options(k[1], k[2]).get(Integer.parseInt(k[5])));
                list.add(options(k[2], k[1]).get(Integer.parseInt(k[6])));
            } else {
                return null;
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject gpPrice(int price) {
        JsonObject o = new JsonObject();
        o.addProperty("gpPrice", price);
        return o;
    }

    /** Minutes between two legs (arrival of the first, departure of the second), as "1h30m". */
    static String stay(String[] first, String[] second) {
        String[] a = first[12].split(":");
        String[] d = second[11].split(":");
        int minutes = Integer.parseInt(d[0]) * 60 + Integer.parseInt(d[1]) - Integer.parseInt(a[0]) * 60 - Integer.parseInt(a[1]);
        if (minutes < 0) {
            minutes += 24 * 60;
        }
        return minutes / 60 + "h" + (minutes % 60 == 0 ? "" : minutes % 60 + "m");
    }

    /** SegmentEntity of the recommendation answer. */
    static JsonObject recSegment(Object[] option, String date) {
        String[] legs = (String[]) option[0];
        JsonObject o = new JsonObject();
        o.addProperty("isDirect", legs.length == 1 ? 1 : 0);
        o.addProperty("canOrder", "SQ".equals(leg(legs[0])[1]) ? 0 : 1);
        JsonArray flights = new JsonArray();
        String day = date;
        for (int i = 0; i < legs.length; i++) {
            String[] l = leg(legs[i]);
            JsonObject f = new JsonObject();
            f.addProperty("flightNumber", l[0]);
            f.addProperty("airlineName", l[2]);
            f.addProperty("depDate", day);
            f.addProperty("depTime", l[11]);
            f.addProperty("depCityName", l[4]);
            f.addProperty("depTerminal", l[6]);
            day = addDays(day, Integer.parseInt(l[13]));
            f.addProperty("arrDate", day);
            f.addProperty("arrTime", l[12]);
            f.addProperty("arrCityName", l[8]);
            f.addProperty("arrTerminal", l[10]);
            f.addProperty("flyTime", Integer.parseInt(l[14]));
            f.addProperty("stopNum", 0);
            if (i > 0) {
                f.addProperty("stayTime", stay(leg(legs[i - 1]), l));
            }
            flights.add(f);
        }
        o.add("flights", flights);
        return o;
    }

    /** Segment summary of the outbound / return lists (DepartureFlightResponseV2, DesFlightResponse). */
    static JsonObject segmentSummary(Object[] option, String date) {
        String[] legs = (String[]) option[0];
        String[] first = leg(legs[0]);
        String[] last = leg(legs[legs.length - 1]);
        JsonObject o = new JsonObject();
        o.addProperty("transMark", legs.length == 1 ? "0" : "1");
        o.addProperty("depTime", first[11]);
        o.addProperty("depCity", first[5]);
        o.addProperty("depTerminal", first[6]);
        o.addProperty("arrTime", last[12]);
        o.addProperty("arrCity", last[9]);
        o.addProperty("arrTerminal", last[10]);
        int days = 0;
        for (String l : legs) {
            days += Integer.parseInt(leg(l)[13]);
        }
        o.addProperty("addDays", String.valueOf(days));
        JsonArray trans = new JsonArray();
        JsonArray vos = new JsonArray();
        for (int i = 0; i < legs.length; i++) {
            String[] l = leg(legs[i]);
            if (i > 0) {
                JsonObject t = new JsonObject();
                t.addProperty("transCity", l[4]);
                trans.add(t);
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("airlineCode", l[1]);
            vo.addProperty("airlineName", l[2]);
            vo.addProperty("flightNumber", l[0]);
            vo.addProperty("stopNum", "0");
            vos.add(vo);
        }
        o.add("transInfos", trans);
        o.add("flightVOs", vos);
        return o;
    }

    /** Segment detail of the cabin choice (PostionResopnse). */
    static JsonObject segmentDetail(Object[] option, String date) {
        String[] legs = (String[]) option[0];
        JsonObject o = new JsonObject();
        o.addProperty("depCity", leg(legs[0])[4]);
        o.addProperty("arrCity", leg(legs[legs.length - 1])[8]);
        o.addProperty("transMark", legs.length == 1 ? "0" : "1");
        JsonArray vos = new JsonArray();
        String day = date;
        for (int i = 0; i < legs.length; i++) {
            String[] l = leg(legs[i]);
            JsonObject vo = new JsonObject();
            vo.addProperty("airlineCode", l[1]);
            vo.addProperty("airlineName", l[2]);
            vo.addProperty("flightNumber", l[0]);
            vo.addProperty("planeType", l[15]);
            vo.addProperty("meal", l[16]);
            vo.addProperty("depDate", day);
            vo.addProperty("depTime", l[11]);
            vo.addProperty("depAirport", l[5] + (l[6].isEmpty() ? "" : " " + l[6]));
            day = addDays(day, Integer.parseInt(l[13]));
            vo.addProperty("arrDate", day);
            vo.addProperty("arrTime", l[12]);
            vo.addProperty("arrCity", l[8]);
            vo.addProperty("arrAirport", l[9] + (l[10].isEmpty() ? "" : " " + l[10]));
            vo.addProperty("flyTime", l[14]);
            if (i > 0) {
                vo.addProperty("stayTime", stay(leg(legs[i - 1]), l));
            }
            vos.add(vo);
        }
        o.add("flightVOs", vos);
        return o;
    }
}
