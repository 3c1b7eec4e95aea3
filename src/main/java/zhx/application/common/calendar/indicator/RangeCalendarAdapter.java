package zhx.application.common.calendar.indicator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zhx.application.R;

/**
 * 往返日历：每项一个月
 */
public class RangeCalendarAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {

    private final BaseRangeHelper calendarHelper;

    public RangeCalendarAdapter(List<int[]> data, BaseRangeHelper helper) {
        super(R.layout.item_range_calender, data);
        this.calendarHelper = helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, int[] item) {
        DefaultRangeMonthView calendar = helper.getView(R.id.calender_item);
        calendar.bindHelper(calendarHelper);
        calendar.setMonthWithDate(item[0], item[1]);
    }
}
