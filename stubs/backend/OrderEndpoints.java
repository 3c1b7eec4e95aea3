// Backend stand-in (see backend.AppBackend): the order before paying (FLIGHT_ORDER). A signed-in user's
// order of the chosen flights for the chosen passengers (and the itinerary's postal address) is priced
// again as the price check prices it, kept in records("orders") and answered with its number and the
// pay request that PayActivity hands to the payment plug-in (payType CHINAPAY, reqData its orderInfo).
// 我的行程 (ORDER_QUERY): the signed-in user's kept orders, newest first, as OrderReusltResponse rows.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import zhx.application.global.GlobalConstants;

public class OrderEndpoints implements AppBackend.Endpoints {

    /** The merchant id that the payment plug-in is sent. */
    static final String MER_ID = "000091";

    @Override
    public void register(final AppBackend s) {
        s.on(GlobalConstants.FLIGHT_ORDER, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "1", "非法访问");
            }
            JsonObject order = req.json();
            JsonArray psgInfos = order.has("psgInfos") ? order.getAsJsonArray("psgInfos") : new JsonArray();
            if (psgInfos.size() == 0) {
                return AppBackend.Reply.error(400, "400", "请选择乘机人");
            }
            AppBackend.Reply price = ResultsEndpoints.price(order.getAsJsonObject("flights"));
            if (price.status != 200) {
                return price;
            }
            String total = JsonParser.parseString(price.body).getAsJsonObject().get("totalPrice").getAsString();
            if (!total.equals(ResultsEndpoints.str(order, "totalPrice"))) {
                return AppBackend.Reply.error(400, "400", "价格已变动，请重新验价");
            }
            List<Object> orders = s.records("orders");
            String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String orderNo = String.format("ZH%s%04d", date, orders.size() + 1);
            int amount = Integer.parseInt(total) * psgInfos.size();
            order.addProperty("orderNoLocal", orderNo);
            order.addProperty("userId", user);
            order.addProperty("totalPay", String.valueOf(amount));
            order.add("flightOrderResults", flightOrderResults(order.getAsJsonObject("flights"), String.valueOf(amount)));
            orders.add(order);
            JsonObject pay = new JsonObject();
            pay.addProperty("MerId", MER_ID);
            pay.addProperty("MerOrderNo", orderNo);
            pay.addProperty("TranDate", date);
            pay.addProperty("OrderAmt", String.valueOf(amount * 100));
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("orderNoLocal", orderNo);
            o.addProperty("payType", "CHINAPAY");
            o.addProperty("reqData", pay.toString());
            return AppBackend.Reply.ok(o);
        });
        s.on(GlobalConstants.ORDER_QUERY, req -> {
            String user = s.user(req);
            if (user == null) {
                return AppBackend.Reply.error(401, "1", "非法访问");
            }
            List<Object> orders = s.records("orders");
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = (JsonObject) orders.get(i);
                if (user.equals(order.get("userId").getAsString())) {
                    JsonObject row = new JsonObject();
                    for (String name : new String[]{"orderNoLocal", "userId", "flightOrderResults"}) {
                        row.add(name, order.get(name));
                    }
                    list.add(row);
                }
            }
            return AppBackend.Reply.ok(list);
        });
    }

    /** The ordered flights (as FLIGHT_PRICE is sent them), one per leg: route, flight number, date and the order's total. */
    private static JsonArray flightOrderResults(JsonObject flights, String totalPay) {
        JsonArray list = new JsonArray();
        if (flights.has("flightsKey")) {
            String key = ResultsEndpoints.str(flights, "flightsKey");
            String[] k = key.split("\\|", -1);
            List<Object[]> chosen = ResultsEndpoints.chosen(key);
            for (int i = 0; i < chosen.size(); i++) {
                for (String flightNo : (String[]) chosen.get(i)[0]) {
                    String[] leg = ResultsEndpoints.leg(flightNo);
                    list.add(flight(leg[3], leg[7], flightNo, k[3 + i], totalPay));
                }
            }
        } else {
            String dep = ResultsEndpoints.str(flights, "depCityCode");
            String arr = ResultsEndpoints.str(flights, "arrCityCode");
            list.add(flight(dep, arr, ResultsEndpoints.str(flights, "flightNo"), ResultsEndpoints.str(flights, "depDate"), totalPay));
            if (!ResultsEndpoints.str(flights, "flightNoBack").isEmpty()) {
                list.add(flight(arr, dep, ResultsEndpoints.str(flights, "flightNoBack"), ResultsEndpoints.str(flights, "depDateBack"), totalPay));
            }
        }
        return list;
    }

    private static JsonObject flight(String depCity, String arrCity, String flightNo, String date, String totalPay) {
        JsonObject o = new JsonObject();
        o.addProperty("depCity", depCity);
        o.addProperty("arrCity", arrCity);
        o.addProperty("flightNo", flightNo);
        o.addProperty("date", date);
        o.addProperty("totalPay", totalPay);
        return o;
    }
}
