package com.norsabex.data;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Uploads the push device token of the app's user (1010003).
 */
public class C2sUploadDeviceToken implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String deviceToken;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
