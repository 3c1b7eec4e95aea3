package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Asks whether a user is bound (1049998).
 */
public class C2sCheckBind implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String userIdentifier;

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
