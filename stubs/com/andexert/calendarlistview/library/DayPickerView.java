// Stand-in for com.andexert:calendarlistview (modified build, not served here): a vertical list of months
// from the current one to December of the controller's last year. Days before today (or before the
// given earliest day) cannot be picked.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DayPickerView extends RecyclerView {

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * @param controller  the screen
     * @param single      true: one day is picked; false: a range (two days)
     * @param earliestDay days before it cannot be picked (null: today)
     */
    public void setController(DatePickerController controller, boolean single, Time earliestDay) {
        SimpleMonthAdapter adapter = new SimpleMonthAdapter(getContext(), controller, single, earliestDay);
        setAdapter(adapter);
        int selected = adapter.getSelectedMonthPosition();
        if (selected > 0) {
            scrollToPosition(selected);
        }
    }
}
