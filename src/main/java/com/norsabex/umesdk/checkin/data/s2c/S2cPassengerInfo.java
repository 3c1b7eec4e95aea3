package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * A passenger of a check-in: ticket, coupon, seats, frequent-flyer card and the result.
 */
public class S2cPassengerInfo implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private String passengerName;
    private String tktNum;
    private String coupon;
    private String flightNum;
    private String mobile;
    private String reservedSeatNum;
    private String paSeatNum;
    private String ffpType;
    private String ffpNo;
    private String resultCode;
    private String resultMsg;

    public String getPassengerName() {
        return passengerName;
    }

    public String getTktNum() {
        return tktNum;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getFlightNum() {
        return flightNum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReservedSeatNum() {
        return reservedSeatNum;
    }

    public String getPaSeatNum() {
        return paSeatNum;
    }

    public String getFfpType() {
        return ffpType;
    }

    public String getFfpNo() {
        return ffpNo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
