package com.norsabex.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

/**
 * A followed flight as the SDK keeps it on the device (Tools' attention list).
 */
public class AttentionData implements Serializable {
    private static final long serialVersionUID = 1L;
    private long subId;

    public long getSubId() {
        return subId;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }
}
