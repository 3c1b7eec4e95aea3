package com.norsabex.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

/**
 * Answer to a search by flight number (300027): ptype "1" with the flight's legs in
 * s2cFlightStatusReturnForSDKList; pflystatus holds the legs the page shows.
 */
public class S2cFlyStatusOrFlyList implements Serializable {
    private static final long serialVersionUID = 1L;
    private String ptype;
    private S2cSearchFlyByCode[] pflystatus;
    private S2cSearchFlyByCode[] s2cFlightStatusReturnForSDKList;

    public String getPtype() {
        return ptype;
    }

    public S2cSearchFlyByCode[] getPflystatus() {
        return pflystatus;
    }

    public void setPflystatus(S2cSearchFlyByCode[] pflystatus) {
        this.pflystatus = pflystatus;
    }

    public S2cSearchFlyByCode[] getS2cFlightStatusReturnForSDKList() {
        return s2cFlightStatusReturnForSDKList;
    }
}
