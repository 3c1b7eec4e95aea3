/*
 * Binds each int[] entry to one DefaultMonthView row, passing its first two elements, in order, to
 * setMonthWithDate.
 */
package zhx.application.common.calendar.indicator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zhx.application.R;

public class CalendarAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {

    /**
     * One helper instance is bound to every month view, so they all read and write the same
     * selected date.
     */
    private final DefaultMonthHelpr calendarHelper;

    public CalendarAdapter(List<int[]> data, DefaultMonthHelpr helper) {
        super(R.layout.item_calender, data);
        this.calendarHelper = helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, int[] item) {
        DefaultMonthView calendar = helper.getView(R.id.calender_item);
        calendar.bindHelper(calendarHelper);
        calendar.setMonthWithDate(item[0], item[1]);
    }
}
