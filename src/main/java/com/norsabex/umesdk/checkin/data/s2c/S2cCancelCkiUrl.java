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

    public String getErrMsg() {
        return errMsg;
    }

    public String getPwPageUrl() {
        return pwPageUrl;
    }
}
