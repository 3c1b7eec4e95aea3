// Backend stand-in (see backend.AppBackend): the ticket check-in list (CHECKININFOLIST) — the
// e-tickets it holds for each user, of which it answers the signed-in user's flights that have not
// left yet, soonest first, in the form zhx.application.bean.MyCheckList reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zhx.application.global.GlobalConstants;

public class VerifyEndpoints implements AppBackend.Endpoints {

    /** records(TICKETS): the tickets held, each with the "username" it belongs to */
    public static final String TICKETS = "checkinTickets";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void register(final AppBackend s) {
        // 一张公务机票：登录用户 zhangsan 明天的航班
        Calendar dep = Calendar.getInstance();
        dep.add(Calendar.DAY_OF_MONTH, 1);
        dep.set(Calendar.HOUR_OF_DAY, 8);
        dep.set(Calendar.MINUTE, 30);
        dep.set(Calendar.SECOND, 0);
        addTicket(s, "zhangsan", "9992345678901", "张三", "110101199001011234", "CA1501",
                "PEK", "北京首都", "SHA", "上海虹桥", dep.getTime(), 135, "1", null);

        // 可值机机票列表：当前登录用户名下未起飞的航班，按起飞时间排序
        s.on(GlobalConstants.CHECKININFOLIST, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "1", "请重新登录");
            }
            Date now = new Date();
            List<JsonObject> mine = new ArrayList<>();
            for (Object o : s.records(TICKETS)) {
                JsonObject t = (JsonObject) o;
                if (user.equals(t.get("username").getAsString()) && time(t.get("depDateStr").getAsString()).after(now)) {
                    mine.add(t);
                }
            }
            mine.sort(Comparator.comparing(t -> time(t.get("depDateStr").getAsString())));
            JsonArray result = new JsonArray();
            for (JsonObject t : mine) {
                JsonObject item = t.deepCopy();
                item.remove("username");
                result.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("result", result);
            return AppBackend.Reply.ok(o);
        });
    }

    /** Holds a ticket for the user; paFlag "1" is checked in within the app, else on paUrl. */
    public static JsonObject addTicket(AppBackend s, String username, String ticketNo, String passengerName,
                                       String identityNumber, String flightNo, String depAirport, String depAirportName,
                                       String arrAirport, String arrAirportName, Date depDate, int minutes,
                                       String paFlag, String paUrl) {
        SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.CHINA);
        JsonObject t = new JsonObject();
        t.addProperty("username", username);
        t.addProperty("ticketNo", ticketNo);
        t.addProperty("passengerName", passengerName);
        t.addProperty("identityNumber", identityNumber);
        t.addProperty("flightNo", flightNo);
        t.addProperty("airlineCode", flightNo.substring(0, 2));
        t.addProperty("depAirport", depAirport);
        t.addProperty("depAirportName", depAirportName);
        t.addProperty("arrAirport", arrAirport);
        t.addProperty("arrAirportName", arrAirportName);
        t.addProperty("depDateStr", f.format(depDate));
        t.addProperty("arrDateStr", f.format(new Date(depDate.getTime() + minutes * 60000L)));
        t.addProperty("paFlag", paFlag);
        t.addProperty("paUrl", paUrl);
        s.records(TICKETS).add(t);
        return t;
    }

    private static Date time(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text);
        }
    }
}
