/*
 * Declares access to one clicked date, with two setters so an implementation may store it with or
 * without side effects.
 */
package zhx.application.common.calendar.indicator;

import zhx.application.bean.calendar.CalendarModel;

public interface BaseSelectInteface {


    /**
     * 获取点击信息
     *
     * @return
     */
    CalendarModel getmSelectCalendar();


    /**
     * 同步设置点击信息
     *
     * @param mCalendar
     */
    void setmSelectCalendar(CalendarModel mCalendar);


    void setSelectCalendar(CalendarModel calendar);


}
