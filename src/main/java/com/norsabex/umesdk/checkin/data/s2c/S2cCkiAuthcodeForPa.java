package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * Whether a check-in needs an auth code, with its picture.
 */
public class S2cCkiAuthcodeForPa implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private int isNeedAuthCode;
    private String authCodeMsg;
    private byte[] authCodeImg;

    public int getIsNeedAuthCode() {
        return isNeedAuthCode;
    }

    public String getAuthCodeMsg() {
        return authCodeMsg;
    }

    public byte[] getAuthCodeImg() {
        return authCodeImg;
    }
}
