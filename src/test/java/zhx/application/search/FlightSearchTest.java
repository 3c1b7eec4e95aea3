package zhx.application.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zhx.application.R;
import zhx.application.activity.CalendarActivity;
import zhx.application.activity.CityActivity;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.util.SharedPrefUtils;

/** The search form (IntlFlightSearchActivity). */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void citiesSwapDatesAndSearchOpenTheDomesticResultsWithThoseValues() {
        IntlFlightSearchActivity search = Robolectric.buildActivity(IntlFlightSearchActivity.class).setup().get();
        assertEquals("北京", text(search, R.id.tv_departure_site));
        assertEquals("新加坡", text(search, R.id.tv_destination));

        search.findViewById(R.id.tv_departure_site).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(search).receiveResult(started, Activity.RESULT_OK, SearchScreens.pickCity(started, "上海"));
        search.findViewById(R.id.tv_destination).performClick();
        started = shadowOf(search).getNextStartedActivity();
        shadowOf(search).receiveResult(started, Activity.RESULT_OK, SearchScreens.pickCity(started, "广州"));
        assertEquals("上海", text(search, R.id.tv_departure_site));
        assertEquals("广州", text(search, R.id.tv_destination));

        search.findViewById(R.id.iv_exchange).performClick();
        assertEquals("广州", text(search, R.id.tv_departure_site));
        assertEquals("上海", text(search, R.id.tv_destination));

        search.findViewById(R.id.btn_go_and_back).performClick();
        String go = SearchScreens.day(6);
        String back = SearchScreens.day(12);
        search.findViewById(R.id.ll_departure_date).performClick();
        started = shadowOf(search).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(search).receiveResult(started, Activity.RESULT_OK, SearchScreens.pickDay(started, go));
        assertEquals(go, text(search, R.id.tv_departure_date));
        search.findViewById(R.id.ll_return_date).performClick();
        started = shadowOf(search).getNextStartedActivity();
        shadowOf(search).receiveResult(started, Activity.RESULT_OK, SearchScreens.pickDay(started, back));
        assertEquals(back, text(search, R.id.tv_return_date));

        SearchScreens.clickQuery(search);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(FlightListActivity.class.getName(), results.getComponent().getClassName());
        assertFalse(results.getBooleanExtra("isOneWay", true));
        assertEquals("CAN", results.getStringExtra("depCityCode"));
        assertEquals("SHA", results.getStringExtra("arrCityCode"));
        assertEquals(go, results.getStringExtra("depDate"));
        assertEquals(back, results.getStringExtra("arrDate"));

        FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class, results).setup().get();
        assertEquals("广州 - 上海", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(go, text(list, R.id.tv_flight_date));
    }

    @Test
    public void internationalSearchOpensTheInternationalResultsOnTheCachedRoute() {
        IntlFlightSearchActivity search = Robolectric.buildActivity(IntlFlightSearchActivity.class).setup().get();
        SearchScreens.clickQuery(search);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(FlightsTowardReservationAcitivity.class.getName(), results.getComponent().getClassName());
        assertEquals("S", results.getStringExtra("queryType"));

        FlightsTowardReservationAcitivity intl = Robolectric.buildActivity(FlightsTowardReservationAcitivity.class, results).setup().get();
        assertEquals("北京 - 新加坡", ((Toolbar) intl.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(SearchScreens.day(1), text(intl, R.id.tv_flight_date));
    }

    @Test
    public void sameDepartureAndArrivalIsRefused() {
        IntlFlightSearchActivity search = Robolectric.buildActivity(IntlFlightSearchActivity.class).setup().get();
        search.findViewById(R.id.tv_destination).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        shadowOf(search).receiveResult(started, Activity.RESULT_OK, SearchScreens.pickCity(started, "北京"));

        SearchScreens.clickQuery(search);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(R.string.selected_city_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnBeforeDepartureIsRefused() {
        // the dates kept from an earlier search: return before departure
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), "departureDate", SearchScreens.day(10));
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), "returnDate", SearchScreens.day(5));
        IntlFlightSearchActivity search = Robolectric.buildActivity(IntlFlightSearchActivity.class).setup().get();
        search.findViewById(R.id.btn_go_and_back).performClick();

        SearchScreens.clickQuery(search);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(R.string.selected_date_error), ShadowToast.getTextOfLatestToast());
    }
}
