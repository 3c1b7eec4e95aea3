package com.evneto.libdatescroller;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateScrollerUitlsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void weekdayNamesComeFromThePinnedStrings() {
        assertEquals("周日", DateScrollerUitls.formateDay(context, Calendar.SUNDAY));
        assertEquals("周二", DateScrollerUitls.formateDay(context, Calendar.TUESDAY));
        assertEquals("周六", DateScrollerUitls.formateDay(context, Calendar.SATURDAY));
        assertEquals("今天", context.getString(R.string.datescroller_today));
    }

    @Test
    public void addDateMovesTheCalendarAcrossMonthAndYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.DECEMBER, 30);
        DateScrollerData data = DateScrollerUitls.addDate(context, calendar, 3);
        assertEquals(2, data.getDayOfMonth());
        assertEquals(1, data.getMonth());
        assertEquals(2027, data.getYear());
        assertEquals("周六", data.getDay());
        assertEquals(calendar.getTimeInMillis(), data.getTime());
    }
}
