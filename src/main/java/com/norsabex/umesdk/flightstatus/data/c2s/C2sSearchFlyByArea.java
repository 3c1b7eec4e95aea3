package com.norsabex.umesdk.flightstatus.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Asks one page of the flights between two airports on a date (301028).
 */
public class C2sSearchFlyByArea implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String rstartcity;
    private String rendcity;
    private String rdate;
    private int page;

    public void setRstartcity(String rstartcity) {
        this.rstartcity = rstartcity;
    }

    public void setRendcity(String rendcity) {
        this.rendcity = rendcity;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
