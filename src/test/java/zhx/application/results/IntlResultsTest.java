package zhx.application.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.R;
import zhx.application.activity.ChoosePositionsActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightRecListActivity;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.activity.ShowRulesActivity;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntlResultsTest extends ResultsTestBase {

    @Before
    public void searchConditions() {
        // as IntlFlightSearchActivity keeps them
        putPref("departureSite", "北京");
        putPref("destination", "新加坡");
        putPref("departureSiteCode", "PEK");
        putPref("destinationCode", "SIN");
        putPref("departureDate", day(1));
        putPref("returnDate", day(4));
    }

    private static View item(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendationsOutboundThenReturnWithTransitSegments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntlFlightRecActivity.class).putExtra("isOneWay", false);
        IntlFlightRecActivity a = Robolectric.buildActivity(IntlFlightRecActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_flight_rec);
        View direct = item(list, 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("中国国航CA975", text(direct, R.id.airlineName));
        // lowest round-trip price with this outbound: 2600 + 2000
        assertEquals("¥4600", text(direct, R.id.tvTotalPrice));
        // the transit itinerary: two legs, with the stop in Guangzhou
        LinearLayout legs = item(list, 2).findViewById(R.id.segmentList);
        assertEquals(2, legs.getChildCount());
        assertEquals("第一程", text(legs.getChildAt(0), R.id.tvSLab));
        assertEquals("第二程", text(legs.getChildAt(1), R.id.tvSLab));
        assertEquals("广州 停留2小时30分", text(legs.getChildAt(0), R.id.tvTransitPort));
        snapshot(a, "intl-rec");

        direct.findViewById(R.id.tvLookBack).performClick();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(IntlFlightRecListActivity.class.getName(), back.getComponent().getClassName());
        IntlFlightRecListActivity b = Robolectric.buildActivity(IntlFlightRecListActivity.class, back).setup().get();
        RecyclerView returns = b.findViewById(R.id.rv_flight_rec);
        assertEquals("新加坡航空SQ802", text(item(returns, 1), R.id.airlineName));
        assertEquals(3, returns.getAdapter().getItemCount());
        assertEquals("¥5600", text(item(returns, 1), R.id.tvTotalPrice));
        assertTrue(text(b.findViewById(android.R.id.content), R.id.tv_selected_toward).endsWith("中国国航CA975"));
        // a foreign carrier is booked through a service provider
        View sq = item(returns, 1);
        assertEquals(View.VISIBLE, sq.findViewById(R.id.tvSearchProvider).getVisibility());
        assertEquals(View.GONE, sq.findViewById(R.id.tvLookBack).getVisibility());
        sq.findViewById(R.id.tvSearchProvider).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        assertEquals(ServiceProvidersListActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        snapshot(b, "intl-rec-return");
    }

    @Test
    public void oneWayRecommendationGoesOnToBookingAfterTheNotice() {
        // a new install has no search kept: the search form's defaults (北京—新加坡, tomorrow)
        for (String key : new String[]{"departureSite", "destination", "departureSiteCode", "destinationCode", "departureDate"}) {
            SharedPrefUtils.removeString(RuntimeEnvironment.getApplication(), key);
        }
        IntlFlightRecActivity a = Robolectric.buildActivity(IntlFlightRecActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_flight_rec);
        View direct = item(list, 0);
        assertEquals("¥2600", text(direct, R.id.tvTotalPrice));
        assertEquals(View.VISIBLE, direct.findViewById(R.id.tvBook).getVisibility());
        assertEquals(View.GONE, direct.findViewById(R.id.tvLookBack).getVisibility());
        direct.findViewById(R.id.tvBook).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FlightsTowardReservationAcitivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S", next.getStringExtra("queryType"));
    }

    @Test
    public void roundTripOutboundReturnCabinsWithTransitTipsAndPrice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightsTowardReservationAcitivity.class).putExtra("queryType", "R");
        FlightsTowardReservationAcitivity a = Robolectric.buildActivity(FlightsTowardReservationAcitivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lv_flights);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // outbound through Guangzhou
        shadowOf(list).performItemClick(2);
        waitFor(() -> list.getAdapter().getCount() == 3 && list.getAdapter().getClass().getSimpleName().equals("FlightReturnAdapter"));
        View ret = list.getAdapter().getView(2, null, list);
        assertEquals("中转", text(ret, R.id.stopNum));
        assertEquals("广州", text(ret, R.id.zhuanzhuancity));
        assertEquals("¥4100", text(ret, R.id.gpPrice));
        shadowOf(list).performItemClick(2);
        Intent choose = shadowOf(a).getNextStartedActivity();
        assertEquals(ChoosePositionsActivity.class.getName(), choose.getComponent().getClassName());

        ChoosePositionsActivity c = Robolectric.buildActivity(ChoosePositionsActivity.class, choose).setup().get();
        ListView prices = c.findViewById(R.id.lv_prices);
        waitFor(() -> prices.getAdapter() != null);
        LinearLayout flights = c.findViewById(R.id.ll_flights);
        assertEquals(2, flights.getChildCount());
        assertEquals("南方航空CZ351", text(flights.getChildAt(0), R.id.secondAirlineName));
        LinearLayout tips = c.findViewById(R.id.ll_tips_view);
        String tip = text(tips.getChildAt(0), R.id.tv_tip);
        assertTrue(tip, tip.contains("去程将在广州中转停留2小时30分") && tip.contains("回程将在广州中转停留2小时55分"));
        assertEquals(2, prices.getAdapter().getCount());
        View economy = prices.getAdapter().getView(0, null, prices);
        assertEquals("4100", text(economy, R.id.gpPrice));
        assertEquals("经济舱Q舱", text(economy, R.id.serviceLevel));
        snapshot(c, "choose-positions");

        economy.findViewById(R.id.refundInfo1t).performClick();
        Intent rules = shadowOf(c).getNextStartedActivity();
        assertEquals(ShowRulesActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("message").startsWith("CZ351"));

        economy.findViewById(R.id.submit_lalyout).performClick();
        Intent price = shadowOf(c).getNextStartedActivity();
        assertEquals(FlightPriceActivity.class.getName(), price.getComponent().getClassName());
        assertEquals("Y", price.getStringExtra("priceKey"));
        FlightPriceActivity p = Robolectric.buildActivity(FlightPriceActivity.class, price).setup().get();
        TextView notice = p.findViewById(R.id.tv_price_notice);
        waitFor(() -> notice.getText().length() > 0);
        assertEquals(p.getString(R.string.flight_price_checked), notice.getText().toString());
    }

    @Test
    public void oneWayDirectFlightHasNoTransitTip() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightsTowardReservationAcitivity.class).putExtra("queryType", "S");
        FlightsTowardReservationAcitivity a = Robolectric.buildActivity(FlightsTowardReservationAcitivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lv_flights);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("¥2600", text(list.getAdapter().getView(0, null, list), R.id.gpPrice));
        shadowOf(list).performItemClick(0);
        ChoosePositionsActivity c = Robolectric.buildActivity(ChoosePositionsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ListView prices = c.findViewById(R.id.lv_prices);
        waitFor(() -> prices.getAdapter() != null);
        assertEquals(0, ((LinearLayout) c.findViewById(R.id.ll_tips_view)).getChildCount());
        View business = prices.getAdapter().getView(1, null, prices);
        assertEquals("公务舱J舱", text(business, R.id.one_serviceLevel));
        assertEquals("7800", text(business, R.id.gpPrice));
        assertEquals("剩4张", text(business, R.id.leftTicketNum));
    }

    @Test
    public void pastDateKeptFromAnEarlierSearchShowsTheServersRefusal() {
        putPref("departureDate", day(-1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightsTowardReservationAcitivity.class).putExtra("queryType", "S");
        FlightsTowardReservationAcitivity a = Robolectric.buildActivity(FlightsTowardReservationAcitivity.class, intent).setup().get();
        TextView empty = a.findViewById(R.id.tv_flight_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("起飞日期不能早于今天", empty.getText().toString());

        IntlFlightRecActivity rec = Robolectric.buildActivity(IntlFlightRecActivity.class).setup().get();
        TextView recEmpty = rec.findViewById(R.id.tv_empty);
        waitFor(() -> recEmpty.getVisibility() == View.VISIBLE);
        assertEquals("起飞日期不能早于今天", recEmpty.getText().toString());
        snapshot(a, "intl-past-date");
    }
}
