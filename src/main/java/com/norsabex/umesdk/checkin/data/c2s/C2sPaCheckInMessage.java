package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * One passenger of a check-in: ticket, coupon, the seat chosen (none: the server assigns one),
 * the reserved seat, frequent-flyer card and the auth code.
 */
public class C2sPaCheckInMessage implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String tktNo;
    private String coupon;
    private String selectedSeatNum;
    private String reservedSeatNum;
    private String ffpType;
    private String ffpNum;
    private String sessionKey;
    private String authCode;

    public void setTktNo(String tktNo) {
        this.tktNo = tktNo;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setSelectedSeatNum(String selectedSeatNum) {
        this.selectedSeatNum = selectedSeatNum;
    }

    public void setReservedSeatNum(String reservedSeatNum) {
        this.reservedSeatNum = reservedSeatNum;
    }

    public void setFfpType(String ffpType) {
        this.ffpType = ffpType;
    }

    public void setFfpNum(String ffpNum) {
        this.ffpNum = ffpNum;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
