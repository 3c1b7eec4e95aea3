package zhx.application.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.activity.WebViewActivity;
import com.valbedor.mobilepayment.global.AsyGlobalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.PeopleEndpoints;
import standin.mobilepayment.PayServerStandIn;
import zhx.application.LoginActivity;
import zhx.application.PayActivity;
import zhx.application.R;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.SelectAddressActivity;
import zhx.application.activity.SelectPassengerActivity;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.people.PeopleTestBase;

/** From the price check on: travellers, address, the order, the payment and its result. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends PeopleTestBase {

    private static final String PERSON = "\"bankCode\":\"123456\",\"nationality\":\"CN\",\"birthDay\":\"1985-11-20\",\"contact\":\"13800138000\"";
    private static final String ZHANG_SAN = "{\"surnameZh\":\"张\",\"givennameZh\":\"三\",\"surnameEn\":\"ZHANG\",\"givennameEn\":\"SAN\","
            + "\"idType\":\"sfz\",\"idNumber\":\"440304198511204567\"," + PERSON
            + ",\"travelerIdCards\":[{\"idCardType\":\"sfz\",\"idCardNo\":\"440304198511204567\"}]}";
    private static final String CHEN_QI = "{\"surnameZh\":\"陈\",\"givennameZh\":\"七\",\"idType\":\"hz\",\"idNumber\":\"E12345678\"," + PERSON
            + ",\"travelerIdCards\":[{\"idCardType\":\"hz\",\"idCardNo\":\"E12345678\",\"issue\":\"CN\",\"expiryDate\":\"2031-05-01\"}]}";
    /** passport without expiry */
    private static final String LIU_LIU = "{\"surnameZh\":\"刘\",\"givennameZh\":\"六\",\"idType\":\"hz\",\"idNumber\":\"E87654321\"," + PERSON
            + ",\"travelerIdCards\":[{\"idCardType\":\"hz\",\"idCardNo\":\"E87654321\",\"issue\":\"CN\"}]}";

    private final PayServerStandIn payServer = new PayServerStandIn();
    private final List<ActivityController<FlightPriceActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AsyGlobalInfo.testURL = payServer.start(0);
        signIn();
        for (String passenger : new String[]{ZHANG_SAN, CHEN_QI, LIU_LIU}) {
            PeopleEndpoints.addPassenger(backend, "zhangsan", passenger);
        }
        stored("postAddress").add(JsonParser.parseString("{\"id\":2,\"name\":\"王五\",\"mobile\":\"13900139000\",\"province\":\"四川\","
                + "\"city\":\"成都\",\"area\":\"武侯区\",\"address\":\"天府大道5号\",\"isDelete\":\"0\"}"));
    }

    @After
    public void tearDown() {
        screens.forEach(ActivityController::destroy);
        payServer.stop();
    }

    private static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** as the domestic results list starts the price screen (CA1501, Y: 1240 + 50) */
    private static Intent domestic() {
        return new Intent(RuntimeEnvironment.getApplication(), FlightPriceActivity.class)
                .putExtra("isOneWay", true).putExtra("departureSite", "北京").putExtra("destination", "上海")
                .putExtra("depCityCode", "PEK").putExtra("arrCityCode", "SHA").putExtra("depDate", tomorrow())
                .putExtra("flightNo", "CA1501").putExtra("cabin", "Y").putExtra("totalPrice", "1290");
    }

    /** as ChoosePositionsActivity starts it (CA975 economy) */
    private static Intent international() {
        String key = "S|PEK|SIN|" + tomorrow() + "||0";
        return new Intent(RuntimeEnvironment.getApplication(), FlightPriceActivity.class)
                .putExtra("isOneWay", true).putExtra("departureSite", "北京").putExtra("destination", "新加坡")
                .putExtra("firstSegmentKey", key).putExtra("flightsKey", key).putExtra("priceKey", "Y")
                .putExtra("totalPrice", "2600").putExtra("flightInfo", "CA975");
    }

    private static void tick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row.findViewById(R.id.tv_item_name)))) {
                ((CheckBox) row.findViewById(R.id.cb_selected)).setChecked(true);
                return;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** price checked, two travellers (a third refused), an address, pay: the price screen that started PayActivity */
    private FlightPriceActivity book(Intent trip) {
        ActivityController<FlightPriceActivity> controller = Robolectric.buildActivity(FlightPriceActivity.class, trip).setup();
        screens.add(controller);
        FlightPriceActivity price = controller.get();
        waitFor(() -> text(price, R.id.tv_price_notice).length() > 0);
        assertEquals(price.getString(R.string.flight_price_checked), text(price, R.id.tv_price_notice));

        price.findViewById(R.id.tv_passengers).performClick();
        Step<SelectPassengerActivity> travellers = next(price, SelectPassengerActivity.class);
        assertEquals("CA", ((PriceResponse) travellers.request.intent.getSerializableExtra("data")).getAirlineFfpInfo().getFfpCode());
        ListView list = travellers.screen.findViewById(R.id.lv_passengers);
        waitFor(() -> list.getAdapter() != null);
        tick(list, "刘六");
        assertEquals("护照有效期不能为空", ShadowToast.getTextOfLatestToast());
        tick(list, "陈七");
        tick(list, "张三");
        travellers.screen.findViewById(R.id.bt_passenger_sure).performClick();
        travellers.handBack();
        assertEquals("陈七、张三", text(price, R.id.tv_passengers));

        price.findViewById(R.id.tv_address).performClick();
        Step<SelectAddressActivity> address = next(price, SelectAddressActivity.class);
        ListView addresses = address.screen.findViewById(R.id.lv_linkman);
        waitFor(() -> addresses.getAdapter() != null);
        shadowOf(addresses).performItemClick(0);
        address.handBack();
        assertEquals("王五 13900139000\n成都武侯区天府大道5号", text(price, R.id.tv_address));

        price.findViewById(R.id.bt_pay).performClick();
        waitFor(() -> {
            Intent started = shadowOf(price).peekNextStartedActivity();
            return started != null && PayActivity.class.getName().equals(started.getComponent().getClassName());
        });
        return price;
    }

    @Test
    public void domesticAndInternationalTripsAreOrderedAndListedInMyOrdersFromThePayScreen() {
        String[] totals = {"2580", "5200"};
        String[] flights = {"PEK - SHA  CA1501  ", "PEK - SIN  CA975  "};
        Intent[] trips = {domestic(), international()};
        for (int i = 0; i < trips.length; i++) {
            FlightPriceActivity price = book(trips[i]);
            Intent pay = shadowOf(price).getNextStartedActivity();
            JsonObject order = (JsonObject) backend.records("orders").get(i);
            assertEquals(2, order.getAsJsonArray("psgInfos").size());
            assertEquals("王五", order.getAsJsonObject("postInfo").get("postMan").getAsString());
            assertEquals(totals[i], order.get("totalPay").getAsString());
            assertEquals("CHINAPAY", pay.getStringExtra("payType"));
            assertTrue(pay.getStringExtra("reqData").contains(order.get("orderNoLocal").getAsString()));

            start(PayActivity.class, pay).findViewById(R.id.go_order).performClick();
            Intent orders = shadowOf(price).getNextStartedActivity();
            assertEquals(OrderQueryActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals("ALL", orders.getStringExtra("searchType"));
            ListView rows = start(OrderQueryActivity.class, orders).findViewById(R.id.lv_orders);
            waitFor(() -> rows.getAdapter() != null);
            assertEquals(i + 1, rows.getAdapter().getCount());
            assertEquals(order.get("orderNoLocal").getAsString() + "\n" + flights[i] + tomorrow() + "\n合计 ¥" + totals[i],
                    rows.getAdapter().getItem(0));
        }
    }

    @Test
    public void myOrdersWithARefusedSignInSignsInAgainForMyOrders() {
        putPref("AccessToken", "expired");
        OrderQueryActivity orders = start(OrderQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderQueryActivity.class).putExtra("searchType", "ALL"));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_relogin_ok).performClick();
        Intent login = shadowOf(orders).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(LoginActivity.TARGET_ORDER_QUERY, login.getIntExtra("targetActivity", 0));
    }

    @Test
    public void thePaymentPagesEndUnpaidAndThePriceScreenSaysSo() throws Exception {
        FlightPriceActivity price = book(domestic());
        PayActivity pay = start(PayActivity.class, shadowOf(price).getNextStartedActivity());
        Step<MainActivity> plugin = next(pay, MainActivity.class);
        // the plug-in places the order with the payment server, then opens its pay page
        waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(plugin.screen).peekNextStartedActivityForResult();
            return started != null && started.requestCode == MainActivity.REQ_PAY;
        });
        Step<WebViewActivity> page = next(plugin.screen, WebViewActivity.class);

        WebView web = (WebView) ((ViewGroup) page.screen.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        String orderNo = ((JsonObject) backend.records("orders").get(0)).get("orderNoLocal").getAsString();
        assertTrue(html, html.contains(orderNo) && html.contains("待支付"));
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // the user leaves the page by its link: back to the plug-in, which asks the server
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(new URL(url), link.group(1)).toString());
        page.handBack();
        plugin.handBack();

        assertEquals("支付未完成：交易未支付", text(price, R.id.tv_price_notice));
    }
}
