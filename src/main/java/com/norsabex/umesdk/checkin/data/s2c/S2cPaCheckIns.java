package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * Result of a check-in: code 0 when it was done, each passenger's result and seat.
 */
public class S2cPaCheckIns implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private int code;
    private String desc;
    private int isAuthCodeCorrect;
    private String attention;
    private S2cCheckinTravelInfo checkinTravelInfo;
    private S2cPassengerInfo[] passengerInfoForSDKs;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsAuthCodeCorrect() {
        return isAuthCodeCorrect;
    }

    public String getAttention() {
        return attention;
    }

    public S2cCheckinTravelInfo getCheckinTravelInfo() {
        return checkinTravelInfo;
    }

    public S2cPassengerInfo[] getPassengerInfoForSDKs() {
        return passengerInfoForSDKs;
    }
}
