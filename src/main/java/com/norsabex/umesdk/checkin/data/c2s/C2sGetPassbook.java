/*
 * Bundles coupon, source and tktNo strings behind plain getters and setters, with no validation,
 * and is typed as C2sParamInf.
 */
package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

public class C2sGetPassbook implements C2sParamInf {

    /**
     * The pinned ID keeps Java serialization from recomputing one when fields are added or
     * removed.
     */
    private static final long serialVersionUID = 8992373934389244986L;
    private String coupon;
    private String source;
    private String tktNo;

    public String getCoupon() {
        return coupon;
    }

    public String getSource() {
        return source;
    }

    public String getTktNo() {
        return tktNo;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTktNo(String tktNo) {
        this.tktNo = tktNo;
    }
}
