package zhx.application.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightMoreActivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.activity.RuleActivity;
import zhx.application.adapter.FlightMoreAdapter;
import zhx.application.adapter.FlightResultListAdapter;
import zhx.application.bean.flightsearch.ClassInfoBean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightDetailsTest extends ResultsTestBase {

    /** FlightMoreActivity as the results list opens it ("more cabins" under a flight). */
    private FlightMoreActivity openMore() {
        putPref("departureSite", "北京");
        putPref("destination", "广州");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class)
                .putExtra("isOneWay", true).putExtra("departureSite", "北京").putExtra("destination", "广州")
                .putExtra("depCityCode", "PEK").putExtra("arrCityCode", "CAN").putExtra("depDate", day(1))
                .putExtra("airlineCode", "").putExtra("trip_index", 0);
        FlightListActivity a = Robolectric.buildActivity(FlightListActivity.class, intent).setup().get();
        ExpandableListView list = a.findViewById(R.id.elv_flight_result);
        waitFor(() -> list.getExpandableListAdapter() != null);
        FlightResultListAdapter adapter = (FlightResultListAdapter) list.getExpandableListAdapter();
        list.expandGroup(0);
        View last = adapter.getChildView(0, 1, true, null, list);
        assertEquals(View.VISIBLE, last.findViewById(R.id.search_more_text).getVisibility());
        last.findViewById(R.id.search_more_text).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(FlightMoreActivity.class.getName(), more.getComponent().getClassName());
        return Robolectric.buildActivity(FlightMoreActivity.class, more).setup().get();
    }

    private static ClassInfoBean cabin(ListView list, int position) {
        return (ClassInfoBean) list.getAdapter().getItem(position);
    }

    private static Intent rulesOf(FlightMoreActivity more, int position) {
        ListView list = more.findViewById(R.id.cabin_list);
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.rule_text).performClick();
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void moreCabinsShowsTheFlightAndItsEconomyThenFirstClassCabins() {
        FlightMoreActivity more = openMore();
        assertEquals("南方航空CZ3099", ((TextView) more.findViewById(R.id.airlineName)).getText().toString());
        assertEquals("08:30", ((TextView) more.findViewById(R.id.depTime)).getText().toString());
        assertEquals("大兴机场", ((TextView) more.findViewById(R.id.depCity)).getText().toString());
        ListView list = more.findViewById(R.id.cabin_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("M", cabin(list, 0).getName());
        assertEquals("Y", cabin(list, 2).getName());
        snapshot(more, "flight-more");

        more.findViewById(R.id.first_text).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("C", cabin(list, 0).getName());
        assertEquals("F", cabin(list, 1).getName());
        assertTrue(list.getAdapter() instanceof FlightMoreAdapter);
    }

    @Test
    public void discountCabinRulesShowRefundAndChangeFeesByTime() {
        FlightMoreActivity more = openMore();
        Intent intent = rulesOf(more, 0);
        assertEquals(ProductRulesActivity.class.getName(), intent.getComponent().getClassName());
        ProductRulesActivity rules = Robolectric.buildActivity(ProductRulesActivity.class, intent).setup().get();
        LinearLayout ruleInfo = rules.findViewById(R.id.ll_rule_info);
        // refund, change, endorsement
        assertEquals(3, ruleInfo.getChildCount());
        View refund = ruleInfo.getChildAt(0);
        assertEquals("退票手续费", ((TextView) refund.findViewById(R.id.tv_refund_title)).getText().toString());
        LinearLayout rows = refund.findViewById(R.id.ll_detail_info);
        assertEquals(3, rows.getChildCount());
        // M cabin 1020 (0.6 × 1700): 15% up to 7 days before, 30% after, no refund once flown
        assertEquals("￥153/人", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_refund_first_price)).getText().toString());
        assertEquals("￥306/人", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_refund_first_price)).getText().toString());
        assertEquals("不可退票", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_refund_first_price)).getText().toString());
        View change = ruleInfo.getChildAt(1);
        assertEquals("变更手续费", ((TextView) change.findViewById(R.id.tv_refund_title)).getText().toString());
        assertEquals("不得签转", ((TextView) ruleInfo.getChildAt(2).findViewById(R.id.tv_change_text)).getText().toString());
        assertTrue(((TextView) rules.findViewById(R.id.tv_trip_info)).getText().toString().startsWith("大兴机场-白云机场"));
        assertEquals("免费托运20KG", ((TextView) rules.findViewById(R.id.tv_extra_two)).getText().toString());
        snapshot(rules, "product-rules");
    }

    @Test
    public void fullFareCabinRulesShowTheChangeAndRefundTexts() {
        FlightMoreActivity more = openMore();
        Intent intent = rulesOf(more, 2);
        assertEquals(RuleActivity.class.getName(), intent.getComponent().getClassName());
        RuleActivity rule = Robolectric.buildActivity(RuleActivity.class, intent).setup().get();
        assertEquals("经济舱(Y舱)", ((TextView) rule.findViewById(R.id.class_text)).getText().toString());
        assertEquals("航班起飞前免费改期，起飞后收取票面价10%", ((TextView) rule.findViewById(R.id.change_text)).getText().toString());
        assertEquals("航班起飞前收取票面价5%，起飞后收取票面价10%", ((TextView) rule.findViewById(R.id.refund_text)).getText().toString());
        assertEquals(View.VISIBLE, rule.findViewById(R.id.refund_label).getVisibility());
    }

    @Test
    public void ruleWithOnlyARefundTextShowsItUnderOneLabel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RuleActivity.class)
                .putExtra("class_label", "公务舱").putExtra("class_name", "C").putExtra("refund_rule", "不得退票");
        Activity rule = Robolectric.buildActivity(RuleActivity.class, intent).setup().get();
        assertEquals(View.GONE, rule.findViewById(R.id.refund_label).getVisibility());
        assertEquals(rule.getString(R.string.flight_rule_symbol), ((TextView) rule.findViewById(R.id.change_label)).getText().toString());
        assertEquals("不得退票", ((TextView) rule.findViewById(R.id.change_text)).getText().toString());
    }
}
