package zhx.application.search;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.andexert.calendarlistview.library.DayPickerView;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import zhx.application.R;
import zhx.application.activity.CalendarActivity;
import zhx.application.activity.CityActivity;

/** Drives the pickers the search form opens, the way a person would, and hands back what they return. */
final class SearchScreens {

    private static long lastQueryClick;

    private SearchScreens() {
    }

    /** a day from today, "yyyy-MM-dd" */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** opens the city picker with the intent the search started and taps the row of the city */
    static Intent pickCity(Intent started, String cityName) {
        CityActivity city = Robolectric.buildActivity(CityActivity.class, started).setup().get();
        ListView list = city.findViewById(R.id.lv_city);
        for (int i = 0; i < list.getCount(); i++) {
            String row = (String) list.getItemAtPosition(i);
            if (row.contains("  " + cityName + "  ")) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return shadowOf(city).getResultIntent();
            }
        }
        throw new AssertionError("no row for " + cityName);
    }

    /** the day cell ("yyyy-MM-dd") of the day picker, scrolled into view; null when the picker shows no such day */
    static View dayCell(CalendarActivity calendar, String date) {
        DayPickerView picker = calendar.findViewById(R.id.pickerView);
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7)) - 1;
        int position = (year - now.get(Calendar.YEAR)) * 12 + month - now.get(Calendar.MONTH);
        if (position >= 0) {
            picker.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker.findViewWithTag(date.replace('-', '.'));
    }

    /** opens the calendar with the intent the search started and taps the day */
    static Intent pickDay(Intent started, String date) {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, started).setup().get();
        View cell = dayCell(calendar, date);
        assertNotNull("no cell for " + date, cell);
        cell.performClick();
        return shadowOf(calendar).getResultIntent();
    }

    /** the query button refuses a second click within a second (MutiClickInUtil): keep clicks apart */
    static void clickQuery(Activity search) {
        long wait = lastQueryClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        search.findViewById(R.id.btn_query_flight).performClick();
        lastQueryClick = System.currentTimeMillis();
    }
}
