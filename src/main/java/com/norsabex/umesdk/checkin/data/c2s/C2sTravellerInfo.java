package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Check-in login: the traveller's certificate, mobile, verification code and flight (300002).
 */
public class C2sTravellerInfo implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String certType;
    private String certNo;
    private String mobile;
    private String verifyCode;
    private String flightNo;

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }
}
