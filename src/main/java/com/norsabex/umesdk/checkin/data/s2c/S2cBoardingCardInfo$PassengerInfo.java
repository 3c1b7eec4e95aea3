package com.norsabex.umesdk.checkin.data.s2c;

public class S2cBoardingCardInfo$PassengerInfo {

    private String clazz;
    private String coupon;
    private String ffpNo;
    private String ffpType;
    private String paSeatNum;
    private String passengerName;
    private String tktNum;

    public String getClazz() {
        return clazz;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getFfpNo() {
        return ffpNo;
    }

    public String getFfpType() {
        return ffpType;
    }

    public String getPaSeatNum() {
        return paSeatNum;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getTktNum() {
        return tktNum;
    }

    public void setClazz(String s) {
        clazz = s;
    }

    public void setCoupon(String s) {
        coupon = s;
    }

    public void setFfpNo(String s) {
        ffpNo = s;
    }

    public void setFfpType(String s) {
        ffpType = s;
    }

    public void setPaSeatNum(String s) {
        paSeatNum = s;
    }

    public void setPassengerName(String s) {
        passengerName = s;
    }

    public void setTktNum(String s) {
        tktNum = s;
    }

}
