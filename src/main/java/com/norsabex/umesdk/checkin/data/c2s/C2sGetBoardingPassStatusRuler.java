/*
 * Holds six String fields that are written through setters only, and nothing validates or copies
 * the values. Any field that is not set stays null. It implements C2sParamInf so it can be handed
 * to code typed against that interface.
 */
package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

public class C2sGetBoardingPassStatusRuler implements C2sParamInf {

    private String coupon;
    private String deptCode;
    private String destCode;
    private String flightNo;
    private String status;
    private String tktNo;

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTktNo(String tktNo) {
        this.tktNo = tktNo;
    }
}
