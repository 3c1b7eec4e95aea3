package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * One travel that can be checked in.
 */
public class S2cCheckinTravelInfo implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private String tktNo;
    private String coupon;
    private String airline;
    private String flightNo;
    private String flightDate;
    private String deptAirportCode;
    private String destAirportCode;
    private String deptCityName;
    private String destCityName;
    private String ptdTime;
    private String ptaTime;
    private String passengerName;
    private String tktStatus;

    public String getTktNo() {
        return tktNo;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getAirline() {
        return airline;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getDeptAirportCode() {
        return deptAirportCode;
    }

    public String getDestAirportCode() {
        return destAirportCode;
    }

    public String getDeptCityName() {
        return deptCityName;
    }

    public String getDestCityName() {
        return destCityName;
    }

    public String getPtdTime() {
        return ptdTime;
    }

    public String getPtaTime() {
        return ptaTime;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getTktStatus() {
        return tktStatus;
    }
}
