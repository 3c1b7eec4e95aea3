/*
 * Holds a chosen date range and derives display values from it lazily. getFirstDate and
 * getLastDate fall back to departureDate and returnDate with each dash turned into a dot, and
 * store the result in their own field. getSelectedDateRange joins those two with a newline and
 * stores that result too. The week getters compute a weekday through DateUtil on each call and
 * never read the departureWeek or returnWeek fields. Because derived values are kept, changing
 * departureDate after getFirstDate has filled firstDate leaves firstDate as it was.
 */
package zhx.application.bean.flight;

import java.io.Serializable;

import zhx.application.util.DateUtil;
import zhx.application.util.DateUtils;
import zhx.application.util.TextUtils;

public class SelectedDateRangeBean implements Serializable {

    /**
     * 日历控件 选中的日期区间开始时间
     */
    private String firstDate;

    /**
     * 日历控件 选中的日期区间结束时间
     */
    private String lastDate;

    /**
     * 日历控件 选中日期所在 月份
     */
    private String month;

    /**
     * 选择的日期区间
     */
    private String selectedDateRange;

    private String departureDate;

    private String returnDate;

    public String getFirstDate() {
        // Fills firstDate only when TextUtils.isEmpty reports it empty and does not report
        // departureDate empty.
        if(TextUtils.isEmpty(firstDate)){
            if(!TextUtils.isEmpty(departureDate)){
                // In the replacement string, the backslash escapes the dot, so each dash becomes a
                // literal dot. For example, "12-34" becomes "12.34".
                firstDate = departureDate.replaceAll("-","\\.");
            }
        }
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getLastDate() {
        if(TextUtils.isEmpty(lastDate)){
            // The same fallback for the end of the range, taken from returnDate.
            if(!TextUtils.isEmpty(returnDate)){
                lastDate = returnDate.replaceAll("-","\\.");
            }
        }
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSelectedDateRange() {
        if(TextUtils.isEmpty(selectedDateRange)){
            // Built through both getters, so they may fill firstDate and lastDate as a side
            // effect. If either getter returns null, concatenation writes the text "null", for
            // example "12.34\nnull", and that string is then kept.
            selectedDateRange = getFirstDate() + "\n" +getLastDate();
        }
        return selectedDateRange;
    }

    public void setSelectedDateRange(String selectedDateRange) {
        this.selectedDateRange = selectedDateRange;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    /**
     * 出发日是星期几
     */
    private String departureWeek;

    /**
     * 回程日是星期几
     */
    private String returnWeek;

    public String getDepartureWeek() {
        // Delegates with isShowTomorrow set to false.
        return getDepartureWeek(false);
    }


    /**
     * The local departureWeek shadows the field, so this method neither reads nor updates the
     * stored value.
     */
    public String getDepartureWeek(boolean isShowTomorrow) {
        String departureWeek = "";
        String currentDate = DateUtils.getCurrentDate();

        if(!TextUtils.equals(departureDate,currentDate) && isShowTomorrow){
            TextUtils.equals(departureDate, DateUtils.getDateAfter(currentDate));
        }

        // The local is still "" at this point, since nothing above assigns it. The result
        // therefore always comes from DateUtil.getWhatDayWeek(departureDate).
        if(TextUtils.isEmpty(departureWeek)){
            departureWeek = DateUtil.getWhatDayWeek(departureDate);
        }else{
            departureWeek = "";
        }

        return departureWeek;
    }

    public void setDepartureWeek(String departureWeek) {
        this.departureWeek = departureWeek;
    }

    /**
     * Delegates with isShowTomorrow set to false.
     */
    public String getReturnWeek() {
        return getReturnWeek(false);
    }

    /**
     * The local returnWeek shadows the field, so the stored value is not involved.
     */
    public String getReturnWeek(boolean isShowTomorrow) {
        String returnWeek = "";
        String currentDate = DateUtils.getCurrentDate();
        if(!TextUtils.equals(returnDate,currentDate) && isShowTomorrow){
            TextUtils.equals(returnDate, DateUtils.getDateAfter(currentDate));
        }
        // The local is still "" here, so the weekday always comes from
        // DateUtil.getWhatDayWeek(returnDate).
        if(TextUtils.isEmpty(returnWeek)){
            returnWeek = DateUtil.getWhatDayWeek(returnDate);
        }else{
            returnWeek = "";
        }
        return returnWeek;
    }

    public void setReturnWeek(String returnWeek) {
        this.returnWeek = returnWeek;
    }

    /**
     * A plain int that stays 0 unless setType is called.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints the raw fields, not the getters, so lazily derived values show as null until a getter
     * has filled them. The week fields are not printed.
     */
    @Override
    public String toString() {
        return "SelectedDateRangeBean{" +
                "firstDate='" + firstDate + '\'' +
                ", lastDate='" + lastDate + '\'' +
                ", month='" + month + '\'' +
                ", selectedDateRange='" + selectedDateRange + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", returnDate='" + returnDate + '\'' +
                ", type=" + type +
                '}';
    }
}
