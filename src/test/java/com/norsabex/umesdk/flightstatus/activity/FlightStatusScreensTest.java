package com.norsabex.umesdk.flightstatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.norsabex.testing.SdkServerRule;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.flightstatus.data.s2c.AttentionData;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cSearchFlyByCode;
import com.norsabex.umesdk.helper.Tools;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdkserver.FlightStatusRequests;

@RunWith(RobolectricTestRunner.class)
public class FlightStatusScreensTest {

    @Rule
    public SdkServerRule rule = new SdkServerRule();

    private final String today = LocalDate.now().toString();

    @Before
    public void resetScreenState() {
        AbstractActivity.F_NUM = "";
        AbstractActivity.F_DATE = "";
        AbstractActivity.DEP_CODE = "";
        AbstractActivity.DES_CODE = "";
    }

    /** The extras the app puts (TravelSkyPushReceiver). */
    private Intent byNumber(String flightNo) {
        return new Intent().putExtra("app_id", SdkServerRule.APP_ID).putExtra("app_key", SdkServerRule.APP_KEY)
                .putExtra("third_user_id", "user-7").putExtra("flight_date", today)
                .putExtra("flight_num", flightNo).putExtra("l_zh", 0);
    }

    /** What the page does once loaded: the WebView reports it finished. */
    public static void pageFinished(AbstractActivity activity) {
        ShadowWebView web = shadowOf(activity.webView);
        web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
    }

    /** A call from the page through window.jsInterface. */
    public static void jsCall(AbstractActivity activity, String func, String... args) {
        Map<String, Object> message = new HashMap<String, Object>();
        message.put("obj", "jsInterface");
        message.put("func", func);
        message.put("args", args);
        WebView web = activity.webView;
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "", new Gson().toJson(message), "",
                new JsPromptResult(r -> { }));
    }

    public static String waitForScript(final AbstractActivity activity, final String prefix) throws Exception {
        SdkServerRule.waitFor(() -> String.valueOf(shadowOf(activity.webView).getLastLoadedUrl()).startsWith(prefix));
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void searchByNumberShowsThatFlightsStatus() throws Exception {
        FlightAttentionActivity screen = Robolectric.buildActivity(FlightAttentionActivity.class, byNumber("mu5102"))
                .setup().get();
        pageFinished(screen);

        String render = waitForScript(screen, "javascript:render(");
        assertTrue(render.contains("MU5102"));
        assertTrue(render.contains("延误"));
        assertTrue(render.contains("11:30"));
        assertTrue(render.contains("E21"));
    }

    @Test
    public void searchForAnUnknownFlightSaysNoneWasFound() throws Exception {
        FlightAttentionActivity screen = Robolectric.buildActivity(FlightAttentionActivity.class, byNumber("ZZ9999"))
                .setup().get();
        pageFinished(screen);

        SdkServerRule.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("很抱歉，暂时未查询到航班信息！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchBetweenTwoAirportsListsTheFlightsAndOpensOne() throws Exception {
        Intent intent = byNumber("").putExtra("dep_code", "PEK").putExtra("des_code", "SHA");
        FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class, intent).setup().get();
        pageFinished(list);

        String render = waitForScript(list, "javascript:render(");
        for (String code : new String[] {"CA1501", "CA1831", "MU5102", "CA1519"}) {
            assertTrue(code, render.contains(code));
        }
        assertTrue(!render.contains("CZ3907"));

        jsCall(list, "go", "CA1831", "PEK", "SHA", "", "0");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FlightDetailActivity.class.getName(), next.getComponent().getClassName());

        FlightDetailActivity detail = Robolectric.buildActivity(FlightDetailActivity.class, next).setup().get();
        pageFinished(detail);
        String shown = waitForScript(detail, "javascript:render(");
        assertTrue(shown.contains("CA1831"));
        assertTrue(shown.contains("起飞"));
        assertTrue(!shown.contains("CA1501"));
    }

    @Test
    public void aFlightWithTwoLegsOpensTheListOfItsLegs() throws Exception {
        FlightDetailActivity detail = Robolectric.buildActivity(FlightDetailActivity.class, byNumber("CA4401"))
                .setup().get();
        pageFinished(detail);

        SdkServerRule.waitFor(() -> detail.isFinishing());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FlightListActivity.class.getName(), next.getComponent().getClassName());
        Object[] legs = (Object[]) next.getSerializableExtra("data");
        assertEquals(2, legs.length);
        assertEquals("CTU", ((S2cSearchFlyByCode) legs[1]).getPairport1());
    }

    @Test
    public void followAFlightFromItsDetailThenUnfollowIt() throws Exception {
        FlightDetailActivity detail = Robolectric.buildActivity(FlightDetailActivity.class, byNumber("CA1519"))
                .setup().get();
        pageFinished(detail);
        waitForScript(detail, "javascript:render(");

        jsCall(detail, "attentionService");
        waitForScript(detail, "javascript:showFollowResult('subscribe','1')");
        FlightStatusRequests flights = rule.server.family(FlightStatusRequests.class);
        assertEquals(Collections.singletonList("CA1519"), flights.followedBy(SdkServerRule.APP_ID, "user-7"));
        List<AttentionData> followed = Tools.getAttentionList();
        assertEquals(1, followed.size());
        assertEquals("CA1519", followed.get(0).getPflycode());

        // following it again is refused
        jsCall(detail, "attentionService");
        waitForScript(detail, "javascript:showFollowResult('subscribe','-2')");
        assertEquals("你已关注此航班！", ShadowToast.getTextOfLatestToast());

        // the followed flights screen shows it
        FlightAttentionActivity attention = Robolectric.buildActivity(FlightAttentionActivity.class, byNumber("CA1519"))
                .setup().get();
        pageFinished(attention);
        String render = waitForScript(attention, "javascript:render(");
        assertTrue(render.contains("subId") && render.contains("pcity1"));

        jsCall(detail, "cancelAttentionService");
        waitForScript(detail, "javascript:showFollowResult('cancelSubscribe','1')");
        assertTrue(flights.followedBy(SdkServerRule.APP_ID, "user-7").isEmpty());
        assertNull(Tools.getAttentionList());
    }
}
