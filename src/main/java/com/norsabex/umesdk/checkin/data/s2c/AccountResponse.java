package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

/**
 * Answer to a verification-code request: result 0 when the code was sent.
 */
public class AccountResponse implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private int result;
    private String message;

    public int getResult() {
        return result;
    }
}
