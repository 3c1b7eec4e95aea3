package com.norsabex.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

/**
 * Answer to a search between two airports (301028): one page of the flights.
 */
public class S2cSearchFlyStatusPage implements Serializable {
    private static final long serialVersionUID = 1L;
    private int page;
    private int pagecount;
    private S2cSearchFlyByCode[] pflylist;
}
