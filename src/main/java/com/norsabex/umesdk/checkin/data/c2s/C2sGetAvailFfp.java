package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Asks for the frequent-flyer cards an airline accepts (1040014).
 */
public class C2sGetAvailFfp implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String airlineCode;

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }
}
