package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Asks which ways of check-in login the app offers (1049999).
 */
public class C2sCkiInit implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String appid;

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
