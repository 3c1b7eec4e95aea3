package com.norsabex.data;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Binds the app's user to this device's SDK client (1010002).
 */
public class C2sBind implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
