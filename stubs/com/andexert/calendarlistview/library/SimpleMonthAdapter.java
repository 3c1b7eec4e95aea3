// Stand-in for com.andexert:calendarlistview (modified build, not served here): one item per month, each a
// grid of day cells (a cell's tag is its date "yyyy.MM.dd"); taps pick a day or the two ends of a range.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Time;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    private static final int SELECTED_COLOR = Color.parseColor("#1E6FD9");

    private final Context mContext;
    private final DatePickerController mController;
    private final boolean mSingle;
    private final CalendarDay mFirstMonth;
    private final CalendarDay mEarliest;
    private final int mMonthCount;
    private final SelectedDays<CalendarDay> mSelectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller, boolean single, Time earliestDay) {
        mContext = context;
        mController = controller;
        mSingle = single;
        Calendar now = Calendar.getInstance();
        mFirstMonth = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
        CalendarDay today = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        CalendarDay earliest = earliestDay == null ? null : new CalendarDay(earliestDay.year, earliestDay.month, earliestDay.monthDay);
        mEarliest = earliest != null && earliest.compareTo(today) > 0 ? earliest : today;
        mMonthCount = (controller.getMaxYear() - mFirstMonth.year) * 12 + (12 - mFirstMonth.month);
        if (single) {
            int[] selected = controller.getSelectedDate();
            if (selected != null && selected.length >= 3) {
                mSelectedDays.setFirst(new CalendarDay(selected[0], selected[1] - 1, selected[2]));
            }
        } else {
            int[] range = controller.getSelectedDateRange();
            if (range != null && range.length >= 6) {
                mSelectedDays.setFirst(new CalendarDay(range[0], range[1] - 1, range[2]));
                mSelectedDays.setLast(new CalendarDay(range[3], range[4] - 1, range[5]));
            }
        }
    }

    int getSelectedMonthPosition() {
        CalendarDay first = mSelectedDays.getFirst();
        if (first == null) {
            return 0;
        }
        int position = (first.year - mFirstMonth.year) * 12 + first.month - mFirstMonth.month;
        return position >= 0 && position < mMonthCount ? position : 0;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(mContext);
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(month);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        int year = mFirstMonth.year + (mFirstMonth.month + position) / 12;
        int month = (mFirstMonth.month + position) % 12;
        LinearLayout view = holder.month;
        view.removeAllViews();
        float density = mContext.getResources().getDisplayMetrics().density;

        TextView title = new TextView(mContext);
        title.setText(String.format(Locale.CHINA, "%d年%d月", year, month + 1));
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTextColor(Color.DKGRAY);
        title.setPadding(0, (int) (12 * density), 0, (int) (8 * density));
        view.addView(title);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days || cell % 7 != 0; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                view.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            }
            TextView dayView = new TextView(mContext);
            dayView.setGravity(Gravity.CENTER);
            dayView.setTextSize(15);
            int dayOfMonth = cell - offset + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= days) {
                final CalendarDay day = new CalendarDay(year, month, dayOfMonth);
                dayView.setText(String.valueOf(dayOfMonth));
                dayView.setTag(day.getDateString());
                boolean enabled = day.compareTo(mEarliest) >= 0;
                dayView.setEnabled(enabled);
                if (isSelected(day)) {
                    dayView.setBackgroundColor(SELECTED_COLOR);
                    dayView.setTextColor(Color.WHITE);
                } else {
                    dayView.setTextColor(!enabled ? Color.LTGRAY : (cell % 7 == 0 || cell % 7 == 6) ? Color.RED : Color.BLACK);
                }
                if (enabled) {
                    dayView.setOnClickListener(v -> onDayTapped(day));
                }
            }
            row.addView(dayView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private boolean isSelected(CalendarDay day) {
        CalendarDay first = mSelectedDays.getFirst();
        CalendarDay last = mSelectedDays.getLast();
        if (first != null && last != null) {
            CalendarDay lo = first.compareTo(last) <= 0 ? first : last;
            CalendarDay hi = lo == first ? last : first;
            return day.compareTo(lo) >= 0 && day.compareTo(hi) <= 0;
        }
        return first != null && first.compareTo(day) == 0;
    }

    protected void onDayTapped(CalendarDay day) {
        if (mSingle) {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
            notifyDataSetChanged();
            mController.onDateSelected(day.year, day.month, day.day);
            return;
        }
        if (mSelectedDays.getFirst() == null || mSelectedDays.getLast() != null) {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
            notifyDataSetChanged();
        } else {
            mSelectedDays.setLast(day);
            notifyDataSetChanged();
            mController.onDateRangeSelected(mSelectedDays);
        }
    }

    @Override
    public int getItemCount() {
        return mMonthCount;
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final LinearLayout month;

        MonthHolder(LinearLayout month) {
            super(month);
            this.month = month;
        }
    }

    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        public int year;
        /** from 0 */
        public int month;
        public int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        /** yyyy.MM.dd */
        public String getDateString() {
            return String.format(Locale.US, "%04d.%02d.%02d", year, month + 1, day);
        }

        @Override
        public int compareTo(CalendarDay o) {
            return Integer.compare(year * 10000 + month * 100 + day, o.year * 10000 + o.month * 100 + o.day);
        }

        @Override
        public String toString() {
            return getDateString();
        }
    }

    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
