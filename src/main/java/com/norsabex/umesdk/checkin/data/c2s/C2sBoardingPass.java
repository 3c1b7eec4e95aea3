/*
 * Carries eight String values for a boarding pass, each behind a plain getter and setter. It is
 * typed as C2sParamInf, so it can be passed wherever that interface is expected.
 */
package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

public class C2sBoardingPass implements C2sParamInf {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Adding a field then does not by itself break reading older serialized instances, so change
     * this value only to force that break.
     */
    private static final long serialVersionUID = -7918575315069587294L;
    private String coupon;
    private String deptCode;
    private String destCode;
    private String flightDate;
    private String hostFlightNo;
    private String passengerName;
    private String tktNo;
    private String tktStatus;

    public String getCoupon() {
        return coupon;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDestCode() {
        return destCode;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getHostFlightNo() {
        return hostFlightNo;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getTktNo() {
        return tktNo;
    }

    public String getTktStatus() {
        return tktStatus;
    }

    /**
     * Setters store the argument as given, with no trimming, format check or null rejection, so
     * any field that is never set stays null.
     */
    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setHostFlightNo(String hostFlightNo) {
        this.hostFlightNo = hostFlightNo;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setTktNo(String tktNo) {
        this.tktNo = tktNo;
    }

    public void setTktStatus(String tktStatus) {
        this.tktStatus = tktStatus;
    }
}
