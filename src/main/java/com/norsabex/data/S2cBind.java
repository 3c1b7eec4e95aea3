package com.norsabex.data;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * Answer to a user bind (1010002): the session the server opened for the user.
 */
public class S2cBind implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
