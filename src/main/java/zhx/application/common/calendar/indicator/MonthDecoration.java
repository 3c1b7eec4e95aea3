/*
 * Groups int[] entries for an item decoration: elements 0 and 1 become the shown text through
 * DateUtils.getYareMonth.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;

import java.util.List;

import zhx.application.util.DateUtils;

public class MonthDecoration extends AirItemDecoration<int[]> {
    public MonthDecoration(Context context, List<int[]> data) {
        super(context, data);
    }

    @Override
    public String getShowItemData(int[] date) {
        return DateUtils.getYareMonth(context, String.valueOf(date[0]), String.valueOf(date[1]));
    }

    @Override
    public boolean needAddData(int[] date1, int[] date2) {
        return date1[0] != date2[0] || date1[1] != date2[1];
    }
}
