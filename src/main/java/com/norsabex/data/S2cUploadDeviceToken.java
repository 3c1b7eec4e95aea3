package com.norsabex.data;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * Answer to a device token upload (1010003): how many devices the user now has tokens for.
 */
public class S2cUploadDeviceToken implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private int deviceCount;

    public int getDeviceCount() {
        return deviceCount;
    }
}
