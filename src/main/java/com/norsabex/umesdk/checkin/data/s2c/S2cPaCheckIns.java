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

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsAuthCodeCorrect() {
        return isAuthCodeCorrect;
    }

    public void setIsAuthCodeCorrect(int isAuthCodeCorrect) {
        this.isAuthCodeCorrect = isAuthCodeCorrect;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public S2cCheckinTravelInfo getCheckinTravelInfo() {
        return checkinTravelInfo;
    }

    public void setCheckinTravelInfo(S2cCheckinTravelInfo checkinTravelInfo) {
        this.checkinTravelInfo = checkinTravelInfo;
    }

    public S2cPassengerInfo[] getPassengerInfoForSDKs() {
        return passengerInfoForSDKs;
    }

    public void setPassengerInfoForSDKs(S2cPassengerInfo[] passengerInfoForSDKs) {
        this.passengerInfoForSDKs = passengerInfoForSDKs;
    }
}
