package com.norsabex.umesdk.busz;

import android.os.Handler;

/**
 * What a business flow answers with: the id its messages carry, the error text used when the
 * server gives none, the s2c class the answer is read into and the handler that hears it
 * (what 1: success with the response bundle, what 2: failure; arg1 1 when there was a message).
 */
public class Resp {
    private int respId;
    private String errorStr;
    private String s2cClassName;
    private Handler handler;

    public Resp(int respId, String errorStr, String s2cClassName, Handler handler) {
        this.respId = respId;
        this.errorStr = errorStr;
        this.s2cClassName = s2cClassName;
        this.handler = handler;
    }

    public int getRespId() {
        return respId;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public String getS2cClassName() {
        return s2cClassName;
    }

    public Handler getHandler() {
        return handler;
    }
}
