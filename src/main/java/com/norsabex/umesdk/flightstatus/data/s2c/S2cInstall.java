package com.norsabex.umesdk.flightstatus.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * Answer to the install a business request makes first (300177): this device's client id.
 */
public class S2cInstall implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private String pcuuid;

    public String getPcuuid() {
        return pcuuid;
    }
}
