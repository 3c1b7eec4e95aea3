package zhx.application.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.ticket.OneLowerCalendarActivity;
import zhx.application.adapter.FlightResultListAdapter;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.dialogfragment.calendar.DefaultRangeCalendarFragment;
import zhx.application.search.CalendarViews;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DomesticResultsTest extends ResultsTestBase {

    /** The search screen's intent (IntlFlightSearchActivity, domestic). */
    private FlightListActivity search(boolean oneWay, String depDate, String arrDate) {
        return search(oneWay, depDate, arrDate, "");
    }

    private FlightListActivity search(boolean oneWay, String depDate, String arrDate, String airline) {
        putPref("departureSite", "北京");
        putPref("destination", "上海");
        putPref("returnDate", arrDate);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class)
                .putExtra("isOneWay", oneWay).putExtra("departureSite", "北京").putExtra("destination", "上海")
                .putExtra("depCityCode", "PEK").putExtra("arrCityCode", "SHA").putExtra("depDate", depDate)
                .putExtra("airlineCode", airline).putExtra("trip_index", 0);
        if (!oneWay) {
            intent.putExtra("arrDate", arrDate);
        }
        return Robolectric.buildActivity(FlightListActivity.class, intent).setup().get();
    }

    private static FlightResultListAdapter results(FlightListActivity a) {
        ExpandableListView list = a.findViewById(R.id.elv_flight_result);
        waitFor(() -> list.getExpandableListAdapter() != null);
        return (FlightResultListAdapter) list.getExpandableListAdapter();
    }

    private static View child(FlightListActivity a, int group, int child) {
        ExpandableListView list = a.findViewById(R.id.elv_flight_result);
        list.expandGroup(group);
        return results(a).getChildView(group, child, false, null, list);
    }

    @Test
    public void oneWaySearchListsTheRouteSortedAndBooksTheChosenCabin() {
        FlightListActivity a = search(true, day(1), null);
        FlightResultListAdapter adapter = results(a);
        // PEK-SHA flights of the table, by departure time
        assertEquals(4, adapter.getGroupCount());
        assertEquals("MU5138", adapter.getGroup(0).getFlightNo());
        assertEquals("FM9108", adapter.getGroup(3).getFlightNo());
        ExpandableListView list = a.findViewById(R.id.elv_flight_result);
        View group = adapter.getGroupView(0, false, null, list);
        assertEquals("¥740", ((TextView) group.findViewById(R.id.gpPrice)).getText().toString());
        assertEquals("07:00", ((TextView) group.findViewById(R.id.depTime)).getText().toString());

        // expanded: the cheapest economy cabin and the full-fare economy cabin, then "more"
        list.expandGroup(0);
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("M", adapter.getChild(0, 0).getName());
        assertEquals("Y", adapter.getChild(0, 1).getName());
        snapshot(a, "flight-list");

        child(a, 0, 1).findViewById(R.id.booking_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FlightPriceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MU5138", next.getStringExtra("flightNo"));
        assertEquals("Y", next.getStringExtra("cabin"));
        assertEquals("1290", next.getStringExtra("totalPrice"));

        // the price screen checks the price with the server
        FlightPriceActivity price = Robolectric.buildActivity(FlightPriceActivity.class, next).setup().get();
        TextView notice = price.findViewById(R.id.tv_price_notice);
        waitFor(() -> notice.getText().length() > 0);
        assertEquals(price.getString(R.string.flight_price_checked), notice.getText().toString());
        assertEquals("¥1290", ((TextView) price.findViewById(R.id.tv_total_price)).getText().toString());
        snapshot(price, "flight-price");
    }

    @Test
    public void roundTripGoesOnToTheReturnListAndBooksBothFlights() {
        FlightListActivity a = search(false, day(1), day(3));
        results(a);
        child(a, 0, 0).findViewById(R.id.booking_button).performClick();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(FlightListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("trip_index", 0));

        FlightListActivity b = Robolectric.buildActivity(FlightListActivity.class, back).setup().get();
        FlightResultListAdapter returns = results(b);
        assertEquals(2, returns.getGroupCount());
        assertEquals("CA1858", returns.getGroup(0).getFlightNo());
        child(b, 0, 0).findViewById(R.id.booking_button).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(FlightPriceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MU5138", next.getStringExtra("flightNo"));
        assertEquals("CA1858", next.getStringExtra("flightNoBack"));
        // 740 + 740 + two airport taxes
        assertEquals("1580", next.getStringExtra("totalPrice"));
    }

    @Test
    public void priceCheckShowsTheServersPriceWhenTheListedOneIsOutOfDate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightPriceActivity.class)
                .putExtra("isOneWay", true).putExtra("departureSite", "北京").putExtra("destination", "广州")
                .putExtra("depCityCode", "PEK").putExtra("arrCityCode", "CAN").putExtra("depDate", day(5))
                .putExtra("flightNo", "CZ3099").putExtra("cabin", "B").putExtra("totalPrice", "999");
        FlightPriceActivity price = Robolectric.buildActivity(FlightPriceActivity.class, intent).setup().get();
        TextView notice = price.findViewById(R.id.tv_price_notice);
        waitFor(() -> notice.getText().length() > 0);
        assertEquals(price.getString(R.string.flight_price_changed), notice.getText().toString());
        // B cabin: 0.8 × 1700 + airport tax 50
        assertEquals("¥1410", ((TextView) price.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void returnFlightLeavingWithinTwoHoursOfTheArrivalIsRefused() {
        FlightListActivity a = search(false, day(2), day(2));
        results(a);
        // outbound CA1501 08:00-10:15, return CA1858 leaves 09:00 the same day
        child(a, 1, 0).findViewById(R.id.booking_button).performClick();
        FlightListActivity b = Robolectric.buildActivity(FlightListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        results(b);
        child(b, 0, 0).findViewById(R.id.booking_button).performClick();
        assertEquals(null, shadowOf(b).getNextStartedActivity());
        assertEquals(b.getString(R.string.selected_date_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void airlineChosenOnTheSearchFormNarrowsTheList() {
        FlightResultListAdapter adapter = results(search(true, day(1), null, "CA"));
        assertEquals(1, adapter.getGroupCount());
        assertEquals("CA1501", adapter.getGroup(0).getFlightNo());
    }

    @Test
    public void codeShareFlightShowsTheActualCarrier() {
        FlightListActivity a = search(true, day(1), null);
        FlightResultListAdapter adapter = results(a);
        assertEquals("Y", adapter.getGroup(3).getCodeShare());
        View group = adapter.getGroupView(3, false, null, a.findViewById(R.id.elv_flight_result));
        assertTrue(((TextView) group.findViewById(R.id.tv_flight_info)).getText().toString().endsWith("共享"));
        group.findViewById(R.id.tv_flight_info).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.actual_carrier), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("东方航空MU5128", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_left).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void searchForAPastDayShowsTheServersAnswer() {
        FlightListActivity a = search(true, day(-1), null);
        TextView empty = a.findViewById(R.id.tv_flight_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("起飞日期不能早于今天", empty.getText().toString());
        assertTrue(backend.requests.stream().anyMatch(r -> r.path.equals("app/flight/search")));
        assertNotNull(a);
    }

    private boolean searched(String... dates) {
        return backend.requests.stream().anyMatch(r -> r.path.equals("app/flight/search")
                && Arrays.stream(dates).allMatch(r.body::contains));
    }

    @Test
    public void dateOpensTheRoutesLowPricesAndTheDayPickedThereIsListed() {
        registerDevice();
        FlightListActivity a = search(true, day(1), null);
        FlightResultListAdapter first = results(a);
        a.findViewById(R.id.tv_flight_date).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        OneLowerCalendarActivity calendar = Robolectric.buildActivity(OneLowerCalendarActivity.class, started.intent).setup().get();
        // PEK-SHA's lowest fare of the year, from the server's low-price calendar
        waitFor(() -> "¥620".equals(((BarChart) calendar.findViewById(R.id.view_bar_chart)).getLowerPriceValue()));
        snapshot(calendar, "low-price-calendar");
        DefaultMonthModel model = (DefaultMonthModel) started.intent.getSerializableExtra(OneLowerCalendarActivity.KEY_DEFAULTMONTHMODEL);
        CalendarViews.tap(calendar.findViewById(R.id.recyler_view_calendar), model.month, day(5));

        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        waitFor(() -> results(a) != first);
        assertEquals(day(5), ((TextView) a.findViewById(R.id.tv_flight_date)).getText().toString());
        assertTrue(searched(day(5)));
        snapshot(a, "flight-list-picked-day");
    }

    @Test
    public void roundTripDateOpensTheRangeCalendarAndSearchesBothDaysPicked() {
        registerDevice();
        FlightListActivity a = search(false, day(1), day(3));
        FlightResultListAdapter first = results(a);
        a.findViewById(R.id.tv_flight_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DefaultRangeCalendarFragment dialog = (DefaultRangeCalendarFragment) a.getSupportFragmentManager()
                .findFragmentByTag("DefaultRangeCalendarFragment");
        List<int[]> months = ((DefaultMonthModel) dialog.getArguments().getSerializable("model")).month;
        CalendarViews.tap(dialog.recyler_view_calendar, months, day(5));
        CalendarViews.tap(dialog.recyler_view_calendar, months, day(8));

        waitFor(() -> results(a) != first);
        assertEquals(day(5), ((TextView) a.findViewById(R.id.tv_flight_date)).getText().toString());
        assertTrue(searched(day(5), day(8)));
        // the return list shows the new return day
        assertEquals(day(8), pref("returnDate"));
    }
}
