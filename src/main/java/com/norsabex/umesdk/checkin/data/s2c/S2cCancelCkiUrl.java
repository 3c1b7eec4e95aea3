package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * The page that cancels a check-in.
 */
public class S2cCancelCkiUrl implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private long errCode;
    private String errMsg;
    private String pwPageUrl;

    public long getErrCode() {
        return errCode;
    }

    public void setErrCode(long errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getPwPageUrl() {
        return pwPageUrl;
    }

    public void setPwPageUrl(String pwPageUrl) {
        this.pwPageUrl = pwPageUrl;
    }
}
