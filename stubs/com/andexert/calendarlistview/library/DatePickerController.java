// Stand-in for com.andexert:calendarlistview (the app's own modified build, not served here): what the day
// picker asks of the screen that holds it and tells it when a day or a range is picked.
package com.andexert.calendarlistview.library;

public interface DatePickerController {

    /** last year shown */
    int getMaxYear();

    /** single mode: the picked day, month from 0 */
    void onDateSelected(int year, int month, int day);

    /** range mode: both ends picked */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    /** single mode: day shown as picked, {year, month from 1, day}, or null */
    int[] getSelectedDate();

    /** range mode: {y, m, d, y, m, d} shown as picked (months from 1), or null */
    int[] getSelectedDateRange();
}
