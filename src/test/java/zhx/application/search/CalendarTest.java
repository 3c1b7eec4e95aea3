package zhx.application.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zhx.application.BackendTestBase;
import zhx.application.R;
import zhx.application.activity.CalendarActivity;
import zhx.application.bean.airtickets.TicketQryModel;
import zhx.application.bean.calendar.CalendarOneWayModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.dialogfragment.calendar.DefaultRangeCalendarFragment;
import zhx.application.dialogfragment.calendar.OneCalendarFragment;
import zhx.application.global.GlobalConstants;

/** CalendarActivity and the two calendar dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends BackendTestBase {

    private static Intent calendarIntent(String mode, String departure) {
        SelectedDateRangeBean bean = new SelectedDateRangeBean();
        bean.setFirstDate(departure.replace('-', '.'));
        bean.setDepartureDate(departure);
        bean.setLastDate(departure.replace('-', '.'));
        bean.setReturnDate(departure);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CalendarActivity.class);
        intent.putExtra("isDepartureDateForOneWay", mode);
        intent.putExtra("selectedDateRangeBean", bean);
        return intent;
    }

    @Test
    public void calendarActivityReturnsThePickedDayAndDaysBeforeTodayCannotBePicked() {
        Intent result = SearchScreens.pickDay(calendarIntent("0", SearchScreens.day(1)), SearchScreens.day(20));
        SelectedDateRangeBean picked = (SelectedDateRangeBean) result.getSerializableExtra("selectedDateRangeBean");
        assertEquals(SearchScreens.day(20), picked.getDepartureDate());

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, calendarIntent("0", SearchScreens.day(1))).setup().get();
        View yesterday = SearchScreens.dayCell(calendar, SearchScreens.day(-1));
        if (yesterday != null) { // the picker starts at this month: yesterday shows only after the 1st
            assertFalse(yesterday.isEnabled());
            yesterday.performClick();
        }
        assertTrue(SearchScreens.dayCell(calendar, SearchScreens.day(0)).isEnabled());
        assertFalse(calendar.isFinishing());
        assertNull(shadowOf(calendar).getResultIntent());
    }

    @Test
    public void returnCalendarStartsAtTheDepartureDay() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, calendarIntent("2", SearchScreens.day(10))).setup().get();
        assertFalse(SearchScreens.dayCell(calendar, SearchScreens.day(9)).isEnabled());
        SearchScreens.dayCell(calendar, SearchScreens.day(14)).performClick();
        SelectedDateRangeBean picked = (SelectedDateRangeBean) shadowOf(calendar).getResultIntent().getSerializableExtra("selectedDateRangeBean");
        assertEquals(SearchScreens.day(14), picked.getReturnDate());
    }

    @Test
    public void oneCalendarDialogReturnsThePickedDayRefusesPastDaysAndMarksStoredHolidays() {
        registerDevice();
        String holiday = SearchScreens.day(3);
        putPref("holidayInfo", "{\"" + holiday + "\":{\"holiday\":\"测试节\",\"sign\":\"休\"}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DefaultMonthModel model = DefaultMonthModel.simpleMonth(SearchScreens.day(1), SearchScreens.day(0), 0, 12);
        List<String> picked = new ArrayList<>();
        OneCalendarFragment.newInstance(host, model, new CalendarOneWayModel("PEK", "SHA"), picked::add);
        shadowOf(Looper.getMainLooper()).idle();
        OneCalendarFragment dialog = (OneCalendarFragment) host.getSupportFragmentManager().findFragmentByTag("OneCalendarFragment");
        RecyclerView calendar = dialog.recyler_view_calendar;

        assertTrue(CalendarViews.spoken(calendar, model.month, holiday).contains("测试节 休"));
        assertFalse(CalendarViews.spoken(calendar, model.month, SearchScreens.day(4)).contains("休"));

        CalendarViews.tap(calendar, model.month, SearchScreens.day(-1));
        assertTrue(picked.isEmpty());
        CalendarViews.tap(calendar, model.month, SearchScreens.day(8));
        assertEquals(SearchScreens.day(8), picked.get(0));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("OneCalendarFragment"));
    }

    @Test
    public void rangeCalendarDialogReturnsBothDaysAndAsksRoundTripPricesForTheGoDay() {
        registerDevice();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DefaultMonthModel model = DefaultMonthModel.simpleMonth(SearchScreens.day(1), SearchScreens.day(3), SearchScreens.day(0), 0, 12);
        String[] picked = new String[2];
        DefaultRangeCalendarFragment.newInstance(host, model, new TicketQryModel("PEK", "SHA", true, true), (go, back) -> {
            picked[0] = go;
            picked[1] = back;
        });
        shadowOf(Looper.getMainLooper()).idle();
        DefaultRangeCalendarFragment dialog = (DefaultRangeCalendarFragment) host.getSupportFragmentManager().findFragmentByTag("DefaultRangeCalendarFragment");
        RecyclerView calendar = dialog.recyler_view_calendar;

        CalendarViews.tap(calendar, model.month, SearchScreens.day(-1));
        CalendarViews.tap(calendar, model.month, SearchScreens.day(5));
        String path = GlobalConstants.UEL_GOBACK_CALENDAR.substring(backend.url().length());
        waitFor(() -> backend.requests.stream().anyMatch(r -> r.path.equals(path) && r.body.contains(SearchScreens.day(5))));
        assertNull(picked[0]);

        CalendarViews.tap(calendar, model.month, SearchScreens.day(9));
        assertEquals(SearchScreens.day(5), picked[0]);
        assertEquals(SearchScreens.day(9), picked[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("DefaultRangeCalendarFragment"));
    }
}
