/*
 * Holds a long errCode, an errMsg and raw pkPassData bytes behind plain getters and setters.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

public class S2cGetPkPass implements S2cParamInf {

    private long errCode;
    private String errMsg;
    private byte[] pkPassData;

    public long getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * The array is returned and stored by reference, so a caller that writes into it changes the
     * bytes held here.
     */
    public byte[] getPkPassData() {
        return pkPassData;
    }

    public void setErrCode(long errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setPkPassData(byte[] pkPassData) {
        this.pkPassData = pkPassData;
    }
}
