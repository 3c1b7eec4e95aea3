package com.norsabex.umesdk.flightstatus.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Asks the status of a flight by its number and date (300027).
 */
public class C2sSearchFlyByCode implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String rflycode;
    private String rdate;
    private String rstartcity;
    private String rendcity;

    public void setRflycode(String rflycode) {
        this.rflycode = rflycode;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public void setRstartcity(String rstartcity) {
        this.rstartcity = rstartcity;
    }

    public void setRendcity(String rendcity) {
        this.rendcity = rendcity;
    }
}
