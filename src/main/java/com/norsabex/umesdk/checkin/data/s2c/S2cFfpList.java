package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;
import java.util.List;

/**
 * The frequent-flyer cards an airline accepts.
 */
public class S2cFfpList implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private List<FfpInfo> ffpInfos;

    public List<FfpInfo> getFfpInfos() {
        return ffpInfos;
    }
}
