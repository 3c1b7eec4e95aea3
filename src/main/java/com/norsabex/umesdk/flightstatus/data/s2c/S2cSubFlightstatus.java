package com.norsabex.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

/**
 * Answer to following a flight (100074): result 0 followed (psubid its subscription),
 * -1 failed, -2 already followed.
 */
public class S2cSubFlightstatus implements Serializable {
    private static final long serialVersionUID = 1L;
    private long result;
    private long psubid;

    public long getResult() {
        return result;
    }

    public long getPsubid() {
        return psubid;
    }
}
