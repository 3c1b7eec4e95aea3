// Backend stand-in (see backend.AppBackend): the endpoints of the flight search — the low-price calendars.
// Prices come from a small fare table (full economy fare per route, either direction), discounted by how
// far ahead the day is and raised on Fridays and Sundays.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import zhx.application.global.GlobalConstants;

public class SearchEndpoints implements AppBackend.Endpoints {

    /** route -> full economy fare (yuan) */
    static final Map<String, Integer> FARES = new LinkedHashMap<>();

    static {
        FARES.put("PEK-SHA", 1240);
        FARES.put("PEK-CAN", 1700);
        FARES.put("PEK-SZX", 1780);
        FARES.put("PEK-CTU", 1440);
        FARES.put("SHA-CAN", 1280);
        FARES.put("SHA-SZX", 1300);
        FARES.put("PEK-HKG", 2800);
        FARES.put("PEK-SIN", 4200);
        FARES.put("PEK-TYO", 3600);
        FARES.put("PEK-SEL", 2500);
        FARES.put("PEK-BKK", 3200);
        FARES.put("SHA-HKG", 2200);
        FARES.put("SHA-TYO", 3000);
        FARES.put("CAN-SIN", 2400);
    }

    static Integer fare(String dep, String arr) {
        Integer fare = FARES.get(dep + "-" + arr);
        return fare != null ? fare : FARES.get(arr + "-" + dep);
    }

    /** lowest price of a route on a day: by days ahead, and 10% more on Fridays and Sundays */
    static int price(int fare, Calendar today, Calendar day) {
        long daysAhead = Math.round((startOfDay(day).getTimeInMillis() - startOfDay(today).getTimeInMillis()) / 86400000.0);
        double factor = daysAhead < 3 ? 0.9 : daysAhead < 7 ? 0.75 : daysAhead < 30 ? 0.6 : 0.5;
        int week = day.get(Calendar.DAY_OF_WEEK);
        if (week == Calendar.FRIDAY || week == Calendar.SUNDAY) {
            factor *= 1.1;
        }
        return (int) Math.round(fare * factor / 10) * 10;
    }

    private static Calendar startOfDay(Calendar c) {
        Calendar d = Calendar.getInstance();
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        return d;
    }

    /** day -> {price, type}, type "1" on the days with the lowest price; plus "lowprice" */
    static Map<String, Object> calendar(int fare, int addFare, Date from, Calendar today) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar end = startOfDay(today);
        end.add(Calendar.YEAR, 1);
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        day = startOfDay(day);
        Map<String, Integer> prices = new LinkedHashMap<>();
        int lowest = Integer.MAX_VALUE;
        while (day.before(end)) {
            int p = price(fare, today, day) + addFare;
            prices.put(format.format(day.getTime()), p);
            lowest = Math.min(lowest, p);
            day.add(Calendar.DATE, 1);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : prices.entrySet()) {
            Map<String, String> info = new LinkedHashMap<>();
            info.put("price", String.valueOf(e.getValue()));
            info.put("type", e.getValue() == lowest ? "1" : "0");
            result.put(e.getKey(), info);
        }
        if (!prices.isEmpty()) {
            result.put("lowprice", String.valueOf(lowest));
        }
        return result;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    @Override
    public void register(final AppBackend s) {
        // 单程低价日历：今天起一年内每天的最低价
        s.on(GlobalConstants.UEL_ONE_CALENDAR, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            JsonObject body = req.json();
            Integer fare = fare(str(body, "depCity"), str(body, "arrCity"));
            if (fare == null) {
                return AppBackend.Reply.ok(new LinkedHashMap<>());
            }
            Calendar today = Calendar.getInstance();
            return AppBackend.Reply.ok(calendar(fare, 0, today.getTime(), today));
        });
        // 往返低价日历：去程定在 goDate，自 goDate 起每个返程日的往返合计最低价，放在 RT 中
        s.on(GlobalConstants.UEL_GOBACK_CALENDAR, req -> {
            if (!s.knownDevice(req)) {
                return AppBackend.Reply.error(401, "401", "设备未注册");
            }
            JsonObject body = req.json();
            Integer fare = fare(str(body, "depCity"), str(body, "arrCity"));
            Map<String, Object> reply = new LinkedHashMap<>();
            Date goDate = null;
            try {
                goDate = new SimpleDateFormat("yyyy-MM-dd").parse(str(body, "goDate"));
            } catch (Exception e) {
                // no go date: no prices
            }
            Calendar today = Calendar.getInstance();
            if (fare == null || goDate == null || goDate.before(startOfDay(today).getTime())) {
                reply.put("RT", new LinkedHashMap<>());
                return AppBackend.Reply.ok(reply);
            }
            Calendar go = Calendar.getInstance();
            go.setTime(goDate);
            reply.put("RT", calendar(fare, price(fare, today, go), goDate, today));
            return AppBackend.Reply.ok(reply);
        });
    }
}
