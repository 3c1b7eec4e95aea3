package com.norsabex.umesdk.data;

import java.io.Serializable;

/**
 * Result of a check-in, handed to the app through NorsabexCallback.onCkiResult.
 */
public class CkiResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String airlineCorp;
    private String flightDate;
    private String flightNo;
    private String coupon;
    private String tktNo;
    private String deptAirportCode;
    private String destAirportCode;
    private String tktStatus;
    private String phoneNo;
    private String seatNum;
    private int ckiStatus;

    public void setAirlineCorp(String airlineCorp) {
        this.airlineCorp = airlineCorp;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getTktNo() {
        return tktNo;
    }

    public void setTktNo(String tktNo) {
        this.tktNo = tktNo;
    }

    public String getDeptAirportCode() {
        return deptAirportCode;
    }

    public void setDeptAirportCode(String deptAirportCode) {
        this.deptAirportCode = deptAirportCode;
    }

    public String getDestAirportCode() {
        return destAirportCode;
    }

    public void setDestAirportCode(String destAirportCode) {
        this.destAirportCode = destAirportCode;
    }

    public void setTktStatus(String tktStatus) {
        this.tktStatus = tktStatus;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public void setCkiStatus(int ckiStatus) {
        this.ckiStatus = ckiStatus;
    }
}
