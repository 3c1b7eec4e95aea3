package com.norsabex.umesdk.flightstatus.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Follows a flight for the user (100074).
 */
public class C2sAddAttention implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String rflightno;
    private String rflightdate;
    private String rfromcity;
    private String rtocity;
    private String userId;

    public void setRflightno(String rflightno) {
        this.rflightno = rflightno;
    }

    public void setRflightdate(String rflightdate) {
        this.rflightdate = rflightdate;
    }

    public void setRfromcity(String rfromcity) {
        this.rfromcity = rfromcity;
    }

    public void setRtocity(String rtocity) {
        this.rtocity = rtocity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
