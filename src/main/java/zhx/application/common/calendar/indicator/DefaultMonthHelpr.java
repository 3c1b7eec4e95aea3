/*
 * A single-date helper that adds one display flag, read by DefaultMonthView when drawing the
 * selected day.
 */
package zhx.application.common.calendar.indicator;

import android.app.Activity;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 默认单选日期helper
 */

public class DefaultMonthHelpr extends BaseSelectHelper {
    /**
     * False by default, which draws selected days filled with white text; true draws a 1dp outline
     * with black text.
     */
    private boolean isBackgroundStoke = false;

    public DefaultMonthHelpr(Activity context, CalendarModel maxDate, CalendarModel minDate) {
        super(context, maxDate, minDate);
    }

    public void setBackgroundStoke(boolean isBackgroundStoke) {
        this.isBackgroundStoke = isBackgroundStoke;
    }

    public boolean isBackgroundStoke() {
        return this.isBackgroundStoke;
    }

}
