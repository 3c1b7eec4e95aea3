package zhx.application.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zhx.application.bean.calendar.CalendarModel;
import zhx.application.common.calendar.indicator.BaseAirCalendarView;

/** Finds a day in the drawn month views of the calendars (common/calendar/indicator) and taps it. */
public final class CalendarViews {

    private CalendarViews() {
    }

    /** the month view showing the day ("yyyy-MM-dd"), scrolled into view */
    static BaseAirCalendarView<?> monthOf(RecyclerView calendar, List<int[]> months, String date) {
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i)[0] == year && months.get(i)[1] == month) {
                calendar.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        for (int i = 0; i < calendar.getChildCount(); i++) {
            BaseAirCalendarView<?> view = (BaseAirCalendarView<?>) calendar.getChildAt(i);
            if (index(view, date) >= 0) {
                return view;
            }
        }
        throw new AssertionError("no month view shows " + date);
    }

    /** the cell index of the day in its month view, or -1 */
    static int index(BaseAirCalendarView<?> view, String date) {
        for (int i = 0; i < view.mItems.size(); i++) {
            CalendarModel m = view.mItems.get(i);
            if (m.isCurrentMonth() && m.toPrice().equals(date)) {
                return i;
            }
        }
        return -1;
    }

    /** taps the middle of the day's cell */
    public static void tap(RecyclerView calendar, List<int[]> months, String date) {
        BaseAirCalendarView<?> view = monthOf(calendar, months, date);
        int i = index(view, date);
        float x = (i % 7) * view.getHelper().getItemRealWidth() + view.getHelper().getItemWidth() / 2f;
        float y = (i / 7) * view.getHelper().getItemReadlHeight() + view.getHelper().getItemHeight() / 2f
                + view.getResources().getDisplayMetrics().density * 10;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** what TalkBack reads for the day (the month view's helper: day, and the holiday with its sign) */
    static String spoken(RecyclerView calendar, List<int[]> months, String date) {
        BaseAirCalendarView<?> view = monthOf(calendar, months, date);
        return view.getHelper().getTalkBackString(view.mItems.get(index(view, date)));
    }
}
