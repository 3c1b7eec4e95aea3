/*
 * Stores one search history record: departure and arrival names and codes, dates, a flag, type
 * strings, loginId, query time and an id. Several getters return labels rather than stored values.
 * type matching "0", or deptType or arriType matching "DEMESTIC", gives "China", and anything else
 * gives "Over". A flag matching "R" makes getGoBackLine true. equals and hashCode both use the
 * same eight fields, so queryTime, loginId, id, deptType and arriType play no part in matching
 * records.
 */
package zhx.application.bean.flight;

import java.util.Arrays;

import zhx.application.util.TextUtils;

public class TicketHisModel {

    /**
     * 0 国内 ， 其他 国际
     */
    private String type;
    private String dept;
    private String deptDate;
    private String rtnDate;
    /**
     * 单程/往返
     *  往返 R
     */
    private String flag;
    private String deptCodes;
    private String arri;
    private String arriCodes;
    /**
     * 查询时间
     */
    private long queryTime;
    /**
     * 每个用户的搜索记录
     */
    private int loginId;
    /**
     * 起点类型
     */
    private String deptType;
    /**
     * 到达类型
     */
    private String arriType;

    /**
     * Starts as "-1", and no method here assigns it, so isDeleteHis stays true unless the field is
     * changed some other way.
     */
    private String id = "-1";

    public String getArri() {
        return arri;
    }

    public void setArri(String arri) {
        this.arri = arri;
    }

    public String getArriCodes() {
        return arriCodes;
    }

    public void setArriCodes(String arriCodes) {
        this.arriCodes = arriCodes;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDeptCodes() {
        return deptCodes;
    }

    public void setDeptCodes(String deptCodes) {
        this.deptCodes = deptCodes;
    }

    public String getDeptDate() {
        return deptDate;
    }

    public void setDeptDate(String deptDate) {
        this.deptDate = deptDate;
    }

    public void setRtnDate(String rtnDate) {
        this.rtnDate = rtnDate;
    }

    /**
     * There is no getter for flag itself. Callers see only whether it matches "R".
     */
    public boolean getGoBackLine() {
        return TextUtils.equals(flag, "R");
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getLoginId() {
        return loginId;
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    public long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(long queryTime) {
        this.queryTime = queryTime;
    }

    /**
     * Returns a label, not the stored code, so reading and writing type are not symmetric.
     * setType("0") makes this return "China".
     */
    public String getType() {
        return TextUtils.equals(type, "0") ? "China" : "Over";
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compares id with "-1", the value it starts with.
     */
    public boolean isDeleteHis() {
        return TextUtils.equals(id, "-1");
    }

    public String getRtnDate() {
        return rtnDate;
    }

    /**
     * Checks all eight fields before returning rather than stopping at the first mismatch. The
     * result is false if any one of them differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TicketHisModel that = (TicketHisModel) o;
        boolean result = true;
        if (!TextUtils.equals(arri,that.arri)) result = false;
        if (!TextUtils.equals(arriCodes,that.arriCodes)) result = false;
        if (!TextUtils.equals(dept,that.dept)) result = false;
        if (!TextUtils.equals(deptCodes,that.deptCodes)) result = false;
        if (!TextUtils.equals(deptDate,that.deptDate)) result = false;
        if (!TextUtils.equals(rtnDate,that.rtnDate)) result = false;
        if (!TextUtils.equals(flag,that.flag)) result = false;
        if (!TextUtils.equals(type,that.type)) result = false;
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares through Arrays.hashCode, which treats
        // null elements as 0.
        return Arrays.hashCode(new Object[]{arri, arriCodes, dept,deptCodes,deptDate,rtnDate,flag,type});
    }

    /**
     * deptType and arriType have no setters here. This getter returns "China" when deptType
     * matches "DEMESTIC", spelled that way, and "Over" otherwise.
     */
    public String getDeptType() {
        return TextUtils.equals(deptType,"DEMESTIC")?"China":"Over";
    }

    /**
     * Same mapping as getDeptType, applied to arriType.
     */
    public String getArriType() {
        return TextUtils.equals(arriType,"DEMESTIC")?"China":"Over";
    }
}
