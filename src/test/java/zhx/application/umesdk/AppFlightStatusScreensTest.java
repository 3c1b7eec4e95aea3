package zhx.application.umesdk;

import static com.norsabex.umesdk.flightstatus.activity.FlightStatusScreensTest.jsCall;
import static com.norsabex.umesdk.flightstatus.activity.FlightStatusScreensTest.pageFinished;
import static com.norsabex.umesdk.flightstatus.activity.FlightStatusScreensTest.waitForScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norsabex.testing.SdkServerRule;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.helper.Tools;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;

import sdkserver.FlightStatusRequests;
import zhx.application.R;

@RunWith(RobolectricTestRunner.class)
public class AppFlightStatusScreensTest {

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

    /** The extras TravelSkyPushReceiver puts when a flight status push is opened. */
    private Intent pushed(String flightNo) {
        return new Intent().putExtra("app_id", SdkServerRule.APP_ID).putExtra("app_key", SdkServerRule.APP_KEY)
                .putExtra("third_user_id", "device-token-1").putExtra("flight_date", today)
                .putExtra("flight_num", flightNo).putExtra("l_zh", 0);
    }

    @Test
    public void pushedFlightOpensItsDetailWithTheAppsTitleAndFollowsIt() throws Exception {
        FlightDetailActivityMine detail = Robolectric.buildActivity(FlightDetailActivityMine.class, pushed("ca1831"))
                .setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.toolbar_layout).getVisibility());
        assertEquals("CA1831", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        String date = DateUtil.dateToStr(DateUtil.strToDate(today)) + "  " + DateUtil.getWeek2(DateUtil.strToDate(today));
        assertEquals(date, ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());

        pageFinished(detail);
        String render = waitForScript(detail, "javascript:render(");
        assertTrue(render.contains("CA1831") && render.contains("起飞") && render.contains("C15"));

        jsCall(detail, "attentionService");
        waitForScript(detail, "javascript:showFollowResult('subscribe','1')");
        assertEquals(Collections.singletonList("CA1831"),
                rule.server.family(FlightStatusRequests.class).followedBy(SdkServerRule.APP_ID, "device-token-1"));

        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void appsRouteListOpensTheAppsDetail() throws Exception {
        Intent intent = pushed("").putExtra("title", "北京 - 上海").putExtra("dep_code", "PEK").putExtra("des_code", "SHA");
        FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class, intent).setup().get();
        assertEquals("北京 - 上海", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        pageFinished(list);
        String render = waitForScript(list, "javascript:render(");
        assertTrue(render.contains("CA1501") && render.contains("MU5102") && !render.contains("CZ3907"));

        jsCall(list, "go", "MU5102", "PEK", "SHA");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FlightDetailActivityMine.class.getName(), next.getComponent().getClassName());
        assertEquals("PEK", next.getStringExtra("dep_code"));

        FlightDetailActivityMine detail = Robolectric.buildActivity(FlightDetailActivityMine.class, next).setup().get();
        pageFinished(detail);
        String shown = waitForScript(detail, "javascript:render(");
        assertTrue(shown.contains("MU5102") && shown.contains("延误") && shown.contains("11:30"));
    }

    @Test
    public void appsRouteSearchWithNoFlightsSaysNoneWasFound() throws Exception {
        Intent intent = pushed("").putExtra("title", "x").putExtra("dep_code", "PEK").putExtra("des_code", "XIY");
        FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class, intent).setup().get();
        pageFinished(list);

        SdkServerRule.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("很抱歉，暂时未查询到航班信息！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appsFollowedFlightsShowsAndUnfollowsThem() throws Exception {
        FlightDetailActivityMine detail = Robolectric.buildActivity(FlightDetailActivityMine.class, pushed("CA1519"))
                .setup().get();
        pageFinished(detail);
        waitForScript(detail, "javascript:render(");
        jsCall(detail, "attentionService");
        waitForScript(detail, "javascript:showFollowResult('subscribe','1')");

        FlightAttentionActivityMine followed = Robolectric.buildActivity(FlightAttentionActivityMine.class, new Intent())
                .setup().get();
        pageFinished(followed);
        String render = waitForScript(followed, "javascript:render(");
        assertTrue(render.contains("CA1519") && render.contains("计划") && render.contains("C09"));

        jsCall(followed, "cancleAttentionService", "0");
        waitForScript(followed, "javascript:showFollowResult('cancelSubscribe','1')");
        assertNull(Tools.getAttentionList());
        assertTrue(rule.server.family(FlightStatusRequests.class)
                .followedBy(SdkServerRule.APP_ID, "device-token-1").isEmpty());
    }
}
