/*
 * Part of the stand-in for the check-in SDK's backend server (see SdkServer): flight status.
 * It keeps a small table of flights (number, date, airports, status 计划/起飞/延误/到达,
 * scheduled and expected times, gate), seeded for today and tomorrow, and each user's followed
 * flights.
 *   300027 status by flight number and date (C2sSearchFlyByCode) -> {ptype:"1", s2cFlightStatusReturnForSDKList}
 *   301028 flights between two airports on a date, by page (C2sSearchFlyByArea) -> {page, pagecount, pflylist}
 *   100074 follow a flight (C2sAddAttention)     -> {result 0|-1|-2, psubid}
 *   200305 stop following (C2sCancelSubFs)       -> {result 0|-1}
 * A search that finds nothing is refused with "未查询到航班信息".
 */
package sdkserver;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class FlightStatusRequests implements SdkFamily {

    static final int PAGE_SIZE = 10;
    static final String NOT_FOUND = "未查询到航班信息";

    /** One leg as the SDK's S2cSearchFlyByCode reads it. */
    public static final class Flight {
        String pflycode;
        String pdate1;
        String pairport1;
        String pairport2;
        String pstatus;
        String pdeptime;
        String parrtime;
        String pestdeptime;
        String pestarrtime;
        String pgate;
    }

    static final class Follow {
        long psubid;
        String follower;
        Flight flight;
    }

    private final List<Flight> flights = new CopyOnWriteArrayList<Flight>();
    private final List<Follow> follows = new CopyOnWriteArrayList<Follow>();
    private final AtomicLong nextSubId = new AtomicLong(1);

    public FlightStatusRequests() {
        for (int d = 0; d < 2; d++) {
            String date = LocalDate.now().plusDays(d).toString();
            addFlight("CA1501", date, "PEK", "SHA", "到达", "08:00", "10:15", "08:05", "10:10", "C12");
            addFlight("CA1831", date, "PEK", "SHA", "起飞", "09:30", "11:40", "09:35", "11:45", "C15");
            addFlight("MU5102", date, "PEK", "SHA", "延误", "10:00", "12:10", "11:30", "13:40", "E21");
            addFlight("CA1519", date, "PEK", "SHA", "计划", "13:00", "15:10", "13:00", "15:10", "C09");
            addFlight("CZ3907", date, "PEK", "CAN", "计划", "14:20", "17:35", "14:20", "17:35", "A03");
            addFlight("CA4401", date, "PEK", "CTU", "起飞", "07:40", "10:50", "07:45", "10:55", "C30");
            addFlight("CA4401", date, "CTU", "LXA", "计划", "12:00", "14:10", "12:05", "14:15", "B06");
        }
    }

    /** Adds a leg to the table. */
    public void addFlight(String code, String date, String from, String to, String status,
                          String depTime, String arrTime, String estDepTime, String estArrTime, String gate) {
        Flight f = new Flight();
        f.pflycode = code;
        f.pdate1 = date;
        f.pairport1 = from;
        f.pairport2 = to;
        f.pstatus = status;
        f.pdeptime = depTime;
        f.parrtime = arrTime;
        f.pestdeptime = estDepTime;
        f.pestarrtime = estArrTime;
        f.pgate = gate;
        flights.add(f);
    }

    /** The flight numbers a user follows. */
    public List<String> followedBy(String appId, String user) {
        List<String> out = new ArrayList<String>();
        for (Follow f : follows) {
            if (f.follower.equals(appId + "/" + user)) {
                out.add(f.flight.pflycode);
            }
        }
        return out;
    }

    @Override
    public void register(SdkServer server) {
        server.on("300027", this::searchByCode);
        server.on("301028", this::searchByArea);
        server.on("100074", this::follow);
        server.on("200305", this::unfollow);
    }

    Object searchByCode(SdkCall call) throws SdkError {
        String code = call.param("rflycode").toUpperCase();
        String date = call.param("rdate");
        List<Flight> legs = new ArrayList<Flight>();
        for (Flight f : flights) {
            if (f.pflycode.equals(code) && f.pdate1.equals(date)) {
                legs.add(f);
            }
        }
        if (legs.isEmpty()) {
            throw new SdkError(1, NOT_FOUND);
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("ptype", "1");
        out.put("s2cFlightStatusReturnForSDKList", legs);
        return out;
    }

    Object searchByArea(SdkCall call) throws SdkError {
        String from = call.param("rstartcity");
        String to = call.param("rendcity");
        String date = call.param("rdate");
        List<Flight> found = new ArrayList<Flight>();
        for (Flight f : flights) {
            if (f.pairport1.equals(from) && f.pairport2.equals(to) && f.pdate1.equals(date)) {
                found.add(f);
            }
        }
        if (found.isEmpty()) {
            throw new SdkError(1, NOT_FOUND);
        }
        int pageCount = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int page = Math.max(0, Math.min(pageCount - 1, intParam(call, "page")));
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("page", page);
        out.put("pagecount", pageCount);
        out.put("pflylist", found.subList(page * PAGE_SIZE, Math.min(found.size(), (page + 1) * PAGE_SIZE)));
        return out;
    }

    Object follow(SdkCall call) {
        String follower = follower(call, call.param("userId"));
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        Flight flight = null;
        for (Flight f : flights) {
            if (f.pflycode.equals(call.param("rflightno")) && f.pdate1.equals(call.param("rflightdate"))
                    && f.pairport1.equals(call.param("rfromcity")) && f.pairport2.equals(call.param("rtocity"))) {
                flight = f;
            }
        }
        if (flight == null) {
            out.put("result", -1);
            return out;
        }
        for (Follow f : follows) {
            if (f.follower.equals(follower) && f.flight == flight) {
                out.put("result", -2);
                out.put("psubid", f.psubid);
                return out;
            }
        }
        Follow follow = new Follow();
        follow.psubid = nextSubId.getAndIncrement();
        follow.follower = follower;
        follow.flight = flight;
        follows.add(follow);
        out.put("result", 0);
        out.put("psubid", follow.psubid);
        return out;
    }

    Object unfollow(SdkCall call) {
        int removed = 0;
        JsonElement ids = call.params.get("subidList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                for (Follow f : follows) {
                    if (String.valueOf(f.psubid).equals(id.getAsString())
                            && f.follower.startsWith(call.appId + "/")) {
                        follows.remove(f);
                        removed++;
                    }
                }
            }
        }
        return java.util.Collections.singletonMap("result", removed > 0 ? 0 : -1);
    }

    /** Follows belong to the app's user, or to the device when the app names no user. */
    private static String follower(SdkCall call, String user) {
        return call.appId + "/" + (user.isEmpty() ? call.clientId : user);
    }

    private static int intParam(SdkCall call, String name) {
        try {
            return (int) Double.parseDouble(call.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
