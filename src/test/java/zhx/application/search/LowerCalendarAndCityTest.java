package zhx.application.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import zhx.application.BackendTestBase;
import zhx.application.R;
import zhx.application.activity.CityActivity;
import zhx.application.activity.ticket.OneLowerCalendarActivity;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.calendar.DefaultMonthModel;

/** OneLowerCalendarActivity and CityActivity. */
@RunWith(RobolectricTestRunner.class)
public class LowerCalendarAndCityTest extends BackendTestBase {

    @Test
    public void lowPriceCalendarShowsTheServersLowestPricePerDayAndReturnsThePickedDay() {
        registerDevice();
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DefaultMonthModel model = DefaultMonthModel.simpleMonth(SearchScreens.day(1), SearchScreens.day(0), 0, 12);
        OneLowerCalendarActivity.startOneLowerCalendar(caller, 7, model, new TicketCalendarBModel("PEK", "SHA", SearchScreens.day(1), null));
        Intent started = shadowOf(caller).getNextStartedActivity();
        OneLowerCalendarActivity a = Robolectric.buildActivity(OneLowerCalendarActivity.class, started).setup().get();

        // PEK-SHA: full fare 1240; 40 days ahead half of it, 10% more on Fridays and Sundays
        String day = SearchScreens.day(40);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 40);
        int week = c.get(Calendar.DAY_OF_WEEK);
        float expected = week == Calendar.FRIDAY || week == Calendar.SUNDAY ? 680 : 620;
        BarChart chart = a.findViewById(R.id.view_bar_chart);
        int index = chart.getCalendarDates().indexOf(day);
        waitFor(() -> ((BarDataSet) chart.getData().getDataSetByIndex(0)).getValues().get(index).getY() == expected);
        assertEquals("¥620", chart.getLowerPriceValue());

        a.findViewById(R.id.rb_price_trend).performClick();
        assertEquals(View.VISIBLE, chart.getVisibility());
        a.findViewById(R.id.rb_lower_calendar).performClick();
        RecyclerView calendar = a.findViewById(R.id.recyler_view_calendar);
        assertEquals(View.VISIBLE, calendar.getVisibility());

        CalendarViews.tap(calendar, model.month, SearchScreens.day(-1));
        assertTrue(!a.isFinishing());
        CalendarViews.tap(calendar, model.month, day);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(day, shadowOf(a).getResultIntent().getStringExtra("selectDate"));
    }

    @Test
    public void cityPickerReturnsThePickedCity() {
        Intent domestic = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class);
        domestic.putExtra("city_type", "2");
        domestic.putExtra("conType", "d");
        CityActivity city = Robolectric.buildActivity(CityActivity.class, domestic).setup().get();
        ListView list = city.findViewById(R.id.lv_city);
        for (int i = 0; i < list.getCount(); i++) {
            assertTrue(!((String) list.getItemAtPosition(i)).contains("新加坡"));
        }
        assertTrue(((String) list.getItemAtPosition(0)).startsWith(city.getString(R.string.city_hot)));

        Intent picked = SearchScreens.pickCity(domestic, "广州");
        assertEquals("广州", picked.getStringExtra("cityName"));
        assertEquals("CAN", picked.getStringExtra("cityCode"));
        assertEquals("China", picked.getStringExtra("cityCon"));

        Intent all = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class);
        all.putExtra("city_type", "0");
        all.putExtra("conType", "i");
        picked = SearchScreens.pickCity(all, "新加坡");
        assertEquals("SIN", picked.getStringExtra("cityCode"));
        assertEquals("Intl", picked.getStringExtra("cityCon"));
    }
}
