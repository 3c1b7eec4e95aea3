package com.norsabex.umesdk.checkin.data.s2c;

import java.io.Serializable;

/**
 * A frequent-flyer card an airline accepts.
 */
public class FfpInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String airlineCode;
    private String ffpName;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getFfpName() {
        return ffpName;
    }
}
