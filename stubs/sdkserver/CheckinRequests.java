/*
 * Part of the stand-in for the check-in SDK's backend server (see SdkServer): online check-in.
 * It keeps travellers (name, certificates, mobile) with their trips (ticket, coupon, flight, status,
 * seat, frequent-flyer card), each flight's seat map with the seats taken on it, the verification
 * codes sent to mobiles, the check-in logins (session keys) and each app session's check-in
 * history. A seat taken once stays taken until its check-in is cancelled. The seat map of the
 * app's own ticket list comes without a check-in login, with the app user's bound session: the
 * ticket is then looked up by number, flight and date, or kept as sent (as the airline's system
 * knows the tickets the app sells) on that flight number's daily flight on that route; its
 * answer carries a check-in session key for the check-in that follows.
 *   1049999 check-in login ways (C2sCkiInit)            -> {supportedCkiMethods, markedWords}
 *   200230  send a verification code (C2sVericode)      -> {result 0|-1}  (the code: codeSentTo(mobile))
 *   300002  check-in login (C2sTravellerInfo)           -> {resultCode n, sessionKey, checkinTravelInfoList}
 *   300003  seat map of a travel (C2sFlightBean)        -> {errorCode, sessionKey, seatMapInfo, passengerInfoForSDK, isAllowedChooseSeat...}
 *   1040013 auth code for a check-in                    -> {isNeedAuthCode 0}
 *   300005  check in (C2sPaCheckIns)                    -> {code, desc, isAuthCodeCorrect 1, checkinTravelInfo, passengerInfoForSDKs}
 *   300004  boarding pass (C2sBoardingPass)             -> {errCode, isAllowedCancel, boardingPass, checkinTravelInfo, passengerInfo}
 *   300006  boarding pass status (refresh)              -> {errCode, status, statusImgUrl, refreshInteval}
 *   1049996 cancel page (C2sGetCancelCkiUrl)            -> {errCode, pwPageUrl}
 *   1040014 frequent-flyer cards of an airline          -> {ffpInfos}
 *   300008  check-in history of an app session          -> {errCode, errMsg, records}
 * Pages: GET /checkin/cancel?tkt=&coupon= (the cancel page, its button goes to
 * /checkin/cancel/confirm, which frees the seat and calls androidcallback.cancelCkiResult(code, msg)
 * with msg "ticket_coupon"), GET /checkin/status.png (the boarding pass status picture).
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class CheckinRequests implements SdkFamily {

    static final String OPEN = "OPEN FOR USE";
    static final String CHECKED_IN = "CHECKED IN";
    static final String[] COLUMNS = {"A", "B", "C", "", "D", "E", "F"};

    /** A flight's seats: row labels, the seats taken (seat -> ticket_coupon) and its rules. */
    public static final class Flight {
        final String flightNo;
        final String date;
        final String airline;
        final String dept;
        final String dest;
        final String deptCity;
        final String destCity;
        final String ptd;
        final String pta;
        final String gate;
        final String boardingTime;
        final int firstRow;
        final int rows;
        final boolean chooseSeat;
        final Map<String, String> taken = new LinkedHashMap<String, String>();

        Flight(String flightNo, String date, String airline, String dept, String dest, String deptCity,
               String destCity, String ptd, String pta, String gate, String boardingTime, int firstRow,
               int rows, boolean chooseSeat) {
            this.flightNo = flightNo;
            this.date = date;
            this.airline = airline;
            this.dept = dept;
            this.dest = dest;
            this.deptCity = deptCity;
            this.destCity = destCity;
            this.ptd = ptd;
            this.pta = pta;
            this.gate = gate;
            this.boardingTime = boardingTime;
            this.firstRow = firstRow;
            this.rows = rows;
            this.chooseSeat = chooseSeat;
        }

        boolean exists(String seat) {
            if (seat == null || seat.length() < 2) {
                return false;
            }
            String col = seat.substring(seat.length() - 1);
            try {
                int row = Integer.parseInt(seat.substring(0, seat.length() - 1));
                return row >= firstRow && row < firstRow + rows && !col.isEmpty()
                        && Arrays.asList(COLUMNS).contains(col);
            } catch (NumberFormatException e) {
                return false;
            }
        }

        /** The first free seat from the front, or null when the flight is full. */
        String firstFree() {
            for (int r = firstRow; r < firstRow + rows; r++) {
                for (String c : COLUMNS) {
                    if (!c.isEmpty() && !taken.containsKey(r + c)) {
                        return r + c;
                    }
                }
            }
            return null;
        }

        /** The map as S2cSeatMapList reads it; the seat of {@code own} is shown as "$". */
        String[][] seatMap(String ownSeat) {
            String[][] map = new String[rows + 1][COLUMNS.length + 1];
            map[0][0] = "";
            for (int c = 0; c < COLUMNS.length; c++) {
                map[0][c + 1] = COLUMNS[c];
            }
            for (int r = 0; r < rows; r++) {
                String row = String.valueOf(firstRow + r);
                map[r + 1][0] = row;
                for (int c = 0; c < COLUMNS.length; c++) {
                    String seat = row + COLUMNS[c];
                    map[r + 1][c + 1] = COLUMNS[c].isEmpty() ? " "
                            : seat.equals(ownSeat) ? "$" : taken.containsKey(seat) ? "X" : "*";
                }
            }
            return map;
        }
    }

    /** One coupon of a ticket: a trip of a traveller on a flight. */
    public static final class Trip {
        final Traveller traveller;
        final String tktNo;
        final String coupon;
        final Flight flight;
        final String clazz;
        String status = OPEN;
        String seat;
        String ffpType;
        String ffpNo;

        Trip(Traveller traveller, String tktNo, String coupon, Flight flight, String clazz) {
            this.traveller = traveller;
            this.tktNo = tktNo;
            this.coupon = coupon;
            this.flight = flight;
            this.clazz = clazz;
        }

        String key() {
            return tktNo + "_" + coupon;
        }
    }

    public static final class Traveller {
        final String name;
        final String idNo;
        final String passport;
        final String mobile;
        final List<Trip> trips = new ArrayList<Trip>();

        Traveller(String name, String idNo, String passport, String mobile) {
            this.name = name;
            this.idNo = idNo;
            this.passport = passport;
            this.mobile = mobile;
        }
    }

    private final Map<String, Flight> flights = new LinkedHashMap<String, Flight>();
    private final List<Traveller> travellers = new ArrayList<Traveller>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, Traveller> sessions = new HashMap<String, Traveller>();
    /** app session id -> the trips checked in under it, oldest first */
    private final Map<String, List<Trip>> history = new HashMap<String, List<Trip>>();
    /** airline -> the frequent-flyer cards it accepts (card airline code -> name) */
    private final Map<String, Map<String, String>> ffpCards = new HashMap<String, Map<String, String>>();
    private final Map<String, Integer> statusAsked = new HashMap<String, Integer>();
    private final Random random = new Random();
    private SdkServer server;

    public CheckinRequests() {
        String today = LocalDate.now().toString();
        Flight ca1501 = addFlight(new Flight("CA1501", today, "CA", "PEK", "SHA", "北京首都", "上海虹桥",
                "08:00", "10:15", "C12", "07:20", 31, 8, true));
        Flight ca1831 = addFlight(new Flight("CA1831", today, "CA", "PEK", "SHA", "北京首都", "上海虹桥",
                "09:30", "11:40", "C15", "08:50", 31, 8, false));
        ca1501.taken.put("31A", "999-9000000001_1");
        ca1501.taken.put("31B", "999-9000000002_1");
        ca1831.taken.put("31A", "999-9000000003_1");

        Traveller zhang = addTraveller("张三", "110101199001011234", "E12345678", "13800138000");
        addTrip(zhang, "999-1234567890", "1", ca1501, "经济舱");
        addTrip(zhang, "999-1234567891", "1", ca1831, "经济舱");
        Traveller li = addTraveller("李四", "110101198505052345", "E87654321", "13900139000");
        addTrip(li, "999-2234567890", "1", ca1501, "经济舱");

        Map<String, String> ca = new LinkedHashMap<String, String>();
        ca.put("CA", "国航知音卡");
        ca.put("SC", "山东航空凤翔卡");
        ca.put("ZH", "深圳航空尊鹏卡");
        ffpCards.put("CA", ca);
    }

    public synchronized Flight addFlight(Flight flight) {
        flights.put(flight.flightNo + "/" + flight.date, flight);
        return flight;
    }

    public synchronized Traveller addTraveller(String name, String idNo, String passport, String mobile) {
        Traveller t = new Traveller(name, idNo, passport, mobile);
        travellers.add(t);
        return t;
    }

    public synchronized Trip addTrip(Traveller traveller, String tktNo, String coupon, Flight flight, String clazz) {
        Trip trip = new Trip(traveller, tktNo, coupon, flight, clazz);
        traveller.trips.add(trip);
        return trip;
    }

    /** The verification code last sent to a mobile (what the traveller reads from the SMS). */
    public synchronized String codeSentTo(String mobile) {
        return codes.get(mobile);
    }

    /** The seat a ticket's coupon holds, or null. */
    public synchronized String seatOf(String tktNo, String coupon) {
        Trip t = trip(tktNo, coupon);
        return t == null ? null : t.seat;
    }

    /** Who holds a seat on a flight today ("ticket_coupon"), or null when it is free. */
    public synchronized String holderOf(String flightNo, String seat) {
        Flight f = flights.get(flightNo + "/" + LocalDate.now());
        return f == null ? null : f.taken.get(seat);
    }

    /** The frequent-flyer card a ticket's coupon checked in with ("type no"), or null. */
    public synchronized String ffpOf(String tktNo, String coupon) {
        Trip t = trip(tktNo, coupon);
        return t == null || t.ffpType == null ? null : t.ffpType + " " + t.ffpNo;
    }

    /** How often the boarding pass status of a ticket was asked (its refreshes). */
    public synchronized int statusRequests(String tktNo) {
        Integer n = statusAsked.get(tktNo);
        return n == null ? 0 : n;
    }

    @Override
    public void register(SdkServer server) {
        this.server = server;
        server.on("1049999", this::ckiInit);
        server.on("200230", this::sendCode);
        server.on("300002", this::login);
        server.on("300003", this::seatMap);
        server.on("1040013", call -> map("isNeedAuthCode", 0));
        server.on("300005", this::checkIn);
        server.on("300004", this::boardingPass);
        server.on("300006", this::boardingPassStatus);
        server.on("1049996", this::cancelUrl);
        server.on("1040014", this::ffpList);
        server.on("300008", this::records);
        server.page("/checkin/", this::servePage);
    }

    Object ckiInit(SdkCall call) {
        return map("supportedCkiMethods", Arrays.asList("NI", "TK", "PP"),
                "markedWords", Arrays.asList("请输入身份证号", "请输入13位客票号", "请输入护照号"));
    }

    synchronized Object sendCode(SdkCall call) {
        String mobile = call.param("rmob");
        if (!mobile.matches("1\\d{10}")) {
            return map("result", -1, "message", "手机号码有误");
        }
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return map("result", 0, "message", "");
    }

    synchronized Object login(SdkCall call) {
        String mobile = call.param("mobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(call.param("verifyCode"))) {
            return map("resultCode", 0, "resultMsg", "验证码错误");
        }
        String certType = call.param("certType");
        String certNo = call.param("certNo").trim().toUpperCase();
        String flightNo = call.param("flightNo").trim().toUpperCase();
        Traveller found = null;
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Traveller t : travellers) {
            if (!t.mobile.equals(mobile)) {
                continue;
            }
            for (Trip trip : t.trips) {
                boolean match = "NI".equals(certType) ? t.idNo.equals(certNo)
                        : "PP".equals(certType) ? t.passport.equals(certNo)
                        : trip.tktNo.equals(certNo);
                if (match && (flightNo.isEmpty() || trip.flight.flightNo.equals(flightNo))) {
                    found = t;
                    list.add(travelInfo(trip));
                }
            }
        }
        if (found == null) {
            return map("resultCode", 0, "resultMsg", "未查询到可值机的行程");
        }
        return map("resultCode", list.size(), "resultMsg", "", "sessionKey", newSession(found),
                "checkinTravelInfoList", list);
    }

    private String newSession(Traveller traveller) {
        String sessionKey = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionKey, traveller);
        return sessionKey;
    }

    synchronized Object seatMap(SdkCall call) {
        String sessionKey = call.param("sessionKey");
        Trip trip;
        if (sessionKey.isEmpty() && server.family(AccountRequests.class).isSession(call.param("sessionId"))) {
            trip = appTrip(call);
            if (trip == null) {
                return map("errorCode", 3, "errorMsg", "未查询到航班信息");
            }
            sessionKey = newSession(trip.traveller);
        } else {
            Traveller t = sessions.get(sessionKey);
            trip = trip(call.param("tktNo"), call.param("coupon"));
            if (t == null || trip == null || trip.traveller != t) {
                return map("errorCode", 1, "errorMsg", "登录已失效，请重新登录");
            }
        }
        if (CHECKED_IN.equals(trip.status)) {
            return map("errorCode", 2, "errorMsg", "该行程已值机，如需更换座位请先取消值机");
        }
        List<String[][]> decks = new ArrayList<String[][]>();
        decks.add(trip.flight.seatMap(null));
        return map("errorCode", 0, "errorMsg", "", "sessionKey", sessionKey,
                "seatMapInfo", decks, "passengerInfoForSDK", passengerInfo(trip, null, null),
                "checkinTravelInfo", travelInfo(trip), "isAllowedAddPeer", 0,
                "isAllowedChooseSeat", trip.flight.chooseSeat ? 1 : 0);
    }

    synchronized Object checkIn(SdkCall call) {
        List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
        Trip first = null;
        for (com.google.gson.JsonElement e : call.params.has("paCheckInMessages")
                ? call.params.getAsJsonArray("paCheckInMessages") : new com.google.gson.JsonArray()) {
            com.google.gson.JsonObject m = e.getAsJsonObject();
            Traveller t = sessions.get(SdkCall.text(m, "sessionKey"));
            Trip trip = trip(SdkCall.text(m, "tktNo"), SdkCall.text(m, "coupon"));
            if (t == null || trip == null || trip.traveller != t) {
                return map("code", 1, "desc", "登录已失效，请重新登录", "isAuthCodeCorrect", 1);
            }
            if (first == null) {
                first = trip;
            }
            results.add(checkInOne(trip, SdkCall.text(m, "selectedSeatNum"), SdkCall.text(m, "ffpType"),
                    SdkCall.text(m, "ffpNum"), call.param("sessionId")));
        }
        if (first == null) {
            return map("code", 1, "desc", "没有要值机的旅客", "isAuthCodeCorrect", 1);
        }
        return map("code", 0, "desc", "", "isAuthCodeCorrect", 1,
                "attention", "请于" + first.flight.boardingTime + "前到" + first.flight.gate + "登机口登机",
                "checkinTravelInfo", travelInfo(first), "passengerInfoForSDKs", results);
    }

    private Map<String, Object> checkInOne(Trip trip, String seat, String ffpType, String ffpNo, String sessionId) {
        if (CHECKED_IN.equals(trip.status)) {
            return passengerInfo(trip, "2", "该客票已值机");
        }
        if (ffpType != null && !ffpType.isEmpty()) {
            Map<String, String> cards = ffpCards.get(trip.flight.airline);
            if (cards == null || !cards.containsKey(ffpType)) {
                return passengerInfo(trip, "3", "不接受该常客卡");
            }
        }
        Flight f = trip.flight;
        if (seat == null || seat.isEmpty()) {
            seat = f.firstFree();
            if (seat == null) {
                return passengerInfo(trip, "4", "航班已无可用座位");
            }
        } else if (!f.chooseSeat) {
            return passengerInfo(trip, "5", "该航班不支持选座");
        } else if (!f.exists(seat)) {
            return passengerInfo(trip, "6", "没有座位" + seat);
        } else if (f.taken.containsKey(seat)) {
            return passengerInfo(trip, "1", "座位" + seat + "已被占用");
        }
        f.taken.put(seat, trip.key());
        trip.seat = seat;
        trip.status = CHECKED_IN;
        trip.ffpType = ffpType == null || ffpType.isEmpty() ? null : ffpType;
        trip.ffpNo = trip.ffpType == null ? null : ffpNo;
        if (sessionId != null && !sessionId.isEmpty()) {
            List<Trip> trips = history.get(sessionId);
            if (trips == null) {
                history.put(sessionId, trips = new ArrayList<Trip>());
            }
            trips.remove(trip);
            trips.add(trip);
        }
        return passengerInfo(trip, "0", "值机成功");
    }

    synchronized Object boardingPass(SdkCall call) throws SdkError {
        Trip trip = trip(call.param("tktNo"), call.param("coupon"));
        if (trip == null || !CHECKED_IN.equals(trip.status)) {
            return map("errCode", -1, "errMsg", "该客票未值机");
        }
        Flight f = trip.flight;
        Map<String, Object> style = map("airlineName", "中国国际航空", "airlineImgUrl", "",
                "topBarColor", "#1E5AA8", "topBarFontColor", "#FFFFFF", "backgroundColor", "#FFFFFF",
                "contentFontColor", "#333333", "titleFontColor", "#888888",
                "noticeBoldColor", "#BA141E", "noticeFontColor", "#333333");
        List<Object> instructions = new ArrayList<Object>();
        instructions.add(map("desBlocks", Arrays.asList(
                map("color", "#333333", "text", "请携带有效身份证件，凭此登机牌通过安检"))));
        Map<String, Object> pass = map("bdPassCode", codeImage(trip), "refreshInteval", 30,
                "status", "已值机", "statusImgUrl", "", "title", "乘机须知", "isSupport", 1,
                "boardingPassStyle", style, "instructions", instructions,
                "bpDeadline", map("desc", "登机口关闭时间 ", "time", f.boardingTime));
        Map<String, Object> travel = map("airline", f.airline, "flightNo", f.flightNo,
                "hostFlightNo", f.flightNo, "flightDate", f.date,
                "deptAirportCode", f.dept, "destAirportCode", f.dest, "deptCityName", f.deptCity,
                "destCityName", f.destCity, "deptTerminal", "T3", "destTerminal", "T2",
                "bdGate", f.gate, "bdTime", f.boardingTime);
        Map<String, Object> passenger = map("passengerName", trip.traveller.name, "clazz", trip.clazz,
                "paSeatNum", trip.seat, "tktNum", trip.tktNo, "coupon", trip.coupon,
                "ffpType", trip.ffpType, "ffpNo", trip.ffpNo);
        return map("errCode", 0, "errMsg", "", "isAllowedCancel", 1, "reasonOfNotAllowedCancel", "",
                "boardingPass", pass, "checkinTravelInfo", travel, "passengerInfo", passenger);
    }

    synchronized Object boardingPassStatus(SdkCall call) {
        String tktNo = call.param("tktNo");
        Trip trip = trip(tktNo, call.param("coupon"));
        statusAsked.put(tktNo, statusRequests(tktNo) + 1);
        if (trip == null || !CHECKED_IN.equals(trip.status)) {
            return map("errCode", -1, "errMsg", "该客票未值机");
        }
        return map("errCode", 0, "errMsg", "", "status", "已值机", "statusColor", "#4fad31",
                "statusImgUrl", "http://127.0.0.1:" + server.port() + "/checkin/status.png",
                "refreshInteval", 30);
    }

    synchronized Object cancelUrl(SdkCall call) throws SdkError {
        Trip trip = trip(call.param("tktNo"), call.param("coupon"));
        if (trip == null || !CHECKED_IN.equals(trip.status)) {
            return map("errCode", 1, "errMsg", "该客票未值机");
        }
        String page = "http://127.0.0.1:" + server.port() + "/checkin/cancel?tkt=" + enc(trip.tktNo)
                + "&coupon=" + enc(trip.coupon);
        return map("errCode", 0, "errMsg", "", "pwPageUrl", enc(page));
    }

    synchronized Object ffpList(SdkCall call) {
        Map<String, String> cards = ffpCards.get(call.param("airlineCode"));
        List<Object> infos = new ArrayList<Object>();
        if (cards != null) {
            for (Map.Entry<String, String> c : cards.entrySet()) {
                infos.add(map("airlineCode", c.getKey(), "ffpName", c.getValue()));
            }
        }
        return map("ffpInfos", infos);
    }

    synchronized Object records(SdkCall call) {
        String sessionId = call.param("sessionId");
        if (sessionId.isEmpty()) {
            return map("errCode", 1, "errMsg", "请先登录", "records", new ArrayList<Object>());
        }
        List<Object> records = new ArrayList<Object>();
        List<Trip> trips = history.get(sessionId);
        if (trips != null) {
            for (int i = trips.size() - 1; i >= 0; i--) {
                Trip t = trips.get(i);
                Flight f = t.flight;
                boolean in = CHECKED_IN.equals(t.status);
                records.add(map("airlineCode", f.airline, "airlineName", "中国国际航空", "iconUrl", "",
                        "coupon", t.coupon, "tktNo", t.tktNo, "flightNo", f.flightNo, "flightDate", f.date,
                        "deptCode", f.dept, "deptCodeName", f.deptCity, "deptTerminal", "T3", "deptTime", f.ptd,
                        "destCode", f.dest, "destCodeName", f.destCity, "destTerminal", "T2", "destTime", f.pta,
                        "passengerName", t.traveller.name, "seatNo", in ? t.seat : "",
                        "tktStatus", t.status, "tktStatusDesc", in ? "已值机" : "已取消"));
            }
        }
        return map("errCode", 0, "errMsg", "", "records", records);
    }

    private void servePage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/checkin/status.png")) {
            SdkServer.reply(ex, 200, "image/png", png(new Color(0x4f, 0xad, 0x31), "status"));
            return;
        }
        String html;
        synchronized (this) {
            Trip trip = trip(q.get("tkt"), q.get("coupon"));
            String args = "tkt=" + enc(q.get("tkt")) + "&coupon=" + enc(q.get("coupon"));
            if (path.equals("/checkin/cancel")) {
                html = trip == null || !CHECKED_IN.equals(trip.status)
                        ? page("<p>该客票未值机</p>", "androidcallback.cancelCkiResult(1, '该客票未值机');")
                        : page("<p>" + trip.traveller.name + " " + trip.flight.flightNo + " " + trip.flight.date
                        + " 座位 " + trip.seat + "</p><a id=\"confirm\" href=\"/checkin/cancel/confirm?" + args
                        + "\">确认取消值机</a>", "");
            } else if (path.equals("/checkin/cancel/confirm")) {
                if (trip == null || !CHECKED_IN.equals(trip.status)) {
                    html = page("<p>该客票未值机</p>", "androidcallback.cancelCkiResult(1, '该客票未值机');");
                } else {
                    trip.flight.taken.remove(trip.seat);
                    trip.seat = null;
                    trip.status = OPEN;
                    html = page("<p>已取消值机</p>", "androidcallback.cancelCkiResult(0, '" + trip.key() + "');");
                }
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        SdkServer.reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String page(String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>取消值机</title></head><body>"
                + body + (script.isEmpty() ? "" : "<script>" + script + "</script>") + "</body></html>";
    }

    /** The trip of a ticket from the app's list, kept as sent when the ticket is new. */
    private Trip appTrip(SdkCall call) {
        String tktNo = call.param("tktNo");
        String flightNo = call.param("flightNo");
        String date = call.param("flightDate");
        Flight flight = flights.get(flightNo + "/" + date);
        for (Flight f : flights.values()) {
            if (flight == null && f.flightNo.equals(flightNo) && f.dept.equals(call.param("deptAirportCode"))
                    && f.dest.equals(call.param("destAirportCode"))) {
                flight = new Flight(f.flightNo, date, f.airline, f.dept, f.dest, f.deptCity, f.destCity,
                        f.ptd, f.pta, f.gate, f.boardingTime, f.firstRow, f.rows, f.chooseSeat);
            }
        }
        if (flight == null) {
            return null;
        }
        addFlight(flight);
        for (Traveller t : travellers) {
            for (Trip trip : t.trips) {
                if (trip.tktNo.equals(tktNo) && trip.flight == flight) {
                    return trip;
                }
            }
        }
        return addTrip(addTraveller(call.param("passengerName"), "", "", ""), tktNo, "1", flight, "");
    }

    private Trip trip(String tktNo, String coupon) {
        for (Traveller t : travellers) {
            for (Trip trip : t.trips) {
                if (trip.tktNo.equals(tktNo) && trip.coupon.equals(coupon)) {
                    return trip;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> travelInfo(Trip trip) {
        Flight f = trip.flight;
        return map("tktNo", trip.tktNo, "coupon", trip.coupon, "airline", f.airline, "flightNo", f.flightNo,
                "flightDate", f.date, "deptAirportCode", f.dept, "destAirportCode", f.dest,
                "deptCityName", f.deptCity, "destCityName", f.destCity, "ptdTime", f.ptd, "ptaTime", f.pta,
                "passengerName", trip.traveller.name, "tktStatus", trip.status);
    }

    private static Map<String, Object> passengerInfo(Trip trip, String resultCode, String resultMsg) {
        return map("passengerName", trip.traveller.name, "tktNum", trip.tktNo, "coupon", trip.coupon,
                "flightNum", trip.flight.flightNo, "mobile", trip.traveller.mobile, "paSeatNum", trip.seat,
                "ffpType", trip.ffpType, "ffpNo", trip.ffpNo, "resultCode", resultCode, "resultMsg", resultMsg);
    }

    /** The boarding pass code picture as the SDK reads it (a ByteArrayOutputStream: buf and count). */
    private static Map<String, Object> codeImage(Trip trip) {
        byte[] png = png(Color.BLACK, trip.key() + "/" + trip.seat);
        return map("buf", png, "count", png.length);
    }

    /** A small square pattern made from {@code text} (the code picture; not a real QR code). */
    static byte[] png(Color color, String text) {
        int cells = 21;
        int size = 8;
        BufferedImage img = new BufferedImage(cells * size, cells * size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(color);
        Random bits = new Random(text.hashCode());
        for (int y = 0; y < cells; y++) {
            for (int x = 0; x < cells; x++) {
                if (bits.nextBoolean()) {
                    g.fillRect(x * size, y * size, size, size);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
