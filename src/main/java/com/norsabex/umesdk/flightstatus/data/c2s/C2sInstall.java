package com.norsabex.umesdk.flightstatus.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Registers this device with the SDK server before a business request (300177).
 */
public class C2sInstall implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String rmobtype;
    private String rscreen;
    private String rimei;
    private String ostype;
    private String rcid;
    private String rcuuid;

    public void setRmobtype(String rmobtype) {
        this.rmobtype = rmobtype;
    }

    public void setRscreen(String rscreen) {
        this.rscreen = rscreen;
    }

    public void setRimei(String rimei) {
        this.rimei = rimei;
    }

    public void setOstype(String ostype) {
        this.ostype = ostype;
    }

    public void setRcid(String rcid) {
        this.rcid = rcid;
    }

    public void setRcuuid(String rcuuid) {
        this.rcuuid = rcuuid;
    }
}
