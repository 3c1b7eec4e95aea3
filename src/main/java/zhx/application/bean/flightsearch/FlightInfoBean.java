/*
 * Carries one flight from a search result: flight number, carrier, airports with terminals,
 * departure and arrival dates and times, taxes, aircraft and stop data, all as text, plus the list
 * of cabins on sale. TripsBean groups these into a trip, and each entry in cabins is a
 * ClassInfoBean with its own fare and rule data. Five boolean flags record whether the flight
 * matches conditions on time, code share, cabin class, aircraft type and airport. Callers set and
 * read these flags; nothing here computes them.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.List;

public class FlightInfoBean implements Serializable {

    /**
     * Null until setCabins is called, so code that iterates it has to allow for a missing list.
     */
    private List<ClassInfoBean> cabins;
    private String addDays;// +1
    /**
     * Fuel tax and airport tax stay as text, and this class does no arithmetic on them or on the
     * cabin prices.
     */
    private String adultfueltax;
    private String airLineName;//航空公司名称
    private String airlineCompany;
    private String airporttax;// 税
    private String arrPortZhName;// 到达机场中文名
    /**
     * Dates and times are split across depDate/deptime and arriDate/arrtime, with no check that
     * they agree or that arrival follows departure.
     */
    private String arriDate;// 到达时间
    private String arriTerm;//到达航站楼
    /**
     * arrport and depport are stored independently of arrPortZhName and depPortZhName, with no
     * link enforced between them.
     */
    private String arrport;//到达机场
    private String arrtime;// 时间
    /**
     * Held as text, not as a boolean, and independent of the isFitCode match flag.
     */
    private String codeShare;//是否共享航班
    private String codeShareInfo;//共享航班信息

    private String depDate;//起飞时间
    private String depPortZhName;//起飞机场中文名
    private String deptime;//时间
    private String depport;
    private String deptTerm;//起飞航站楼
    private String flightNo;//航班号
    private String flyTime;//飞行时间
    private String meal;
    private String planezhname;//飞机型号中文名称
    /**
     * This is a count kept as text; nothing here converts it to a number.
     */
    private String stopnumber;//经停点数


    /**
     * The match flags all default to false, so a newly built flight reads as matching nothing
     * until a caller sets each flag.
     */
    private boolean isFitTime;//匹配时间

    private boolean isFitCode;//匹配 共享 直飞 是否第二航段

    private boolean isFitClassType;//匹配舱位


    /**
     * Under JavaBeans naming the boolean accessors expose these as fitPlaneType, fitAirport and so
     * on, dropping the is prefix of the field names.
     */
    private boolean isFitPlaneType;//飞机类型

    private boolean isFitAirport;//起飞机场 降落机场

    public boolean isFitPlaneType() {
        return isFitPlaneType;
    }

    public void setFitPlaneType(boolean fitPlaneType) {
        isFitPlaneType = fitPlaneType;
    }

    public boolean isFitAirport() {
        return isFitAirport;
    }

    public void setFitAirport(boolean fitAirport) {
        isFitAirport = fitAirport;
    }

    public String getAddDays() {
        return addDays;
    }

    public void setAddDays(String addDays) {
        this.addDays = addDays;
    }

    public String getAdultfueltax() {
        return adultfueltax;
    }

    public void setAdultfueltax(String adultfueltax) {
        this.adultfueltax = adultfueltax;
    }

    public String getAirLineName() {
        return airLineName;
    }

    public void setAirLineName(String airLineName) {
        this.airLineName = airLineName;
    }

    public String getAirlineCompany() {
        return airlineCompany;
    }

    public void setAirlineCompany(String airlineCompany) {
        this.airlineCompany = airlineCompany;
    }

    public String getAirporttax() {
        return airporttax;
    }

    public void setAirporttax(String airporttax) {
        this.airporttax = airporttax;
    }

    public String getArrPortZhName() {
        return arrPortZhName;
    }

    public void setArrPortZhName(String arrPortZhName) {
        this.arrPortZhName = arrPortZhName;
    }

    public String getArriDate() {
        return arriDate;
    }

    public void setArriDate(String arriDate) {
        this.arriDate = arriDate;
    }

    public String getArrtime() {
        return arrtime;
    }

    public void setArrtime(String arrtime) {
        this.arrtime = arrtime;
    }

    public String getCodeShare() {
        return codeShare;
    }

    public void setCodeShare(String codeShare) {
        this.codeShare = codeShare;
    }

    public String getCodeShareInfo() {
        return codeShareInfo;
    }

    public void setCodeShareInfo(String codeShareInfo) {
        this.codeShareInfo = codeShareInfo;
    }

    public String getDepPortZhName() {
        return depPortZhName;
    }

    public void setDepPortZhName(String depPortZhName) {
        this.depPortZhName = depPortZhName;
    }

    public String getDeptime() {
        return deptime;
    }

    public void setDeptime(String deptime) {
        this.deptime = deptime;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFlyTime() {
        return flyTime;
    }

    public void setFlyTime(String flyTime) {
        this.flyTime = flyTime;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getPlanezhname() {
        return planezhname;
    }

    public void setPlanezhname(String planezhname) {
        this.planezhname = planezhname;
    }

    public String getStopnumber() {
        return stopnumber;
    }

    public void setStopnumber(String stopnumber) {
        this.stopnumber = stopnumber;
    }

    public List<ClassInfoBean> getCabins() {
        return cabins;
    }

    /**
     * Assigns the caller's list directly, so later additions or removals on that list are visible
     * through getCabins.
     */
    public void setCabins(List<ClassInfoBean> cabins) {
        this.cabins = cabins;
    }

    public String getArriTerm() {
        return arriTerm;
    }

    public void setArriTerm(String arriTerm) {
        this.arriTerm = arriTerm;
    }

    public String getDeptTerm() {
        return deptTerm;
    }

    public void setDeptTerm(String deptTerm) {
        this.deptTerm = deptTerm;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public boolean isFitTime() {
        return isFitTime;
    }

    public void setFitTime(boolean fitTime) {
        isFitTime = fitTime;
    }

    public boolean isFitCode() {
        return isFitCode;
    }

    public void setFitCode(boolean fitCode) {
        isFitCode = fitCode;
    }

    public boolean isFitClassType() {
        return isFitClassType;
    }

    public void setFitClassType(boolean fitClassType) {
        isFitClassType = fitClassType;
    }

    public String getArrport() {
        return arrport;
    }

    public void setArrport(String arrport) {
        this.arrport = arrport;
    }

    public String getDepport() {
        return depport;
    }

    public void setDepport(String depport) {
        this.depport = depport;
    }
}
