package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Asks for a verification code sent to a mobile (200230).
 */
public class C2sVericode implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String rmob;

    public void setRmob(String rmob) {
        this.rmob = rmob;
    }
}
