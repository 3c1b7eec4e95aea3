package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Asks for the page that cancels a check-in (1049996).
 */
public class C2sGetCancelCkiUrl implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String tktNo;
    private String coupon;
    private String fltNo;
    private String flightDate;
    private String deptCode;
    private String destCode;

    public void setTktNo(String tktNo) {
        this.tktNo = tktNo;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setFltNo(String fltNo) {
        this.fltNo = fltNo;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }
}
