package com.norsabex.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

/**
 * One flight leg's status as the server tells it: number, date, airports, status
 * (计划/起飞/延误/到达), scheduled and expected or actual times, boarding gate.
 */
public class S2cSearchFlyByCode implements Serializable {
    private static final long serialVersionUID = 1L;
    private String pflycode;
    private String pdate1;
    private String pairport1;
    private String pairport2;
    private String pstatus;
    private String pdeptime;
    private String parrtime;
    private String pestdeptime;
    private String pestarrtime;
    private String pgate;

    public String getPflycode() {
        return pflycode;
    }

    public String getPdate1() {
        return pdate1;
    }

    public String getPairport1() {
        return pairport1;
    }

    public String getPairport2() {
        return pairport2;
    }
}
