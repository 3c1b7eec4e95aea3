package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * Answer to a bind check (1049998) or a user bind (1049997).
 */
public class S2cUserBind implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private int errCode;
    private String errMsg;
    private String sessionId;
    private boolean bindingSuccess;
    private boolean bound;

    public int getErrCode() {
        return errCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isBindingSuccess() {
        return bindingSuccess;
    }

    public boolean isBound() {
        return bound;
    }
}
