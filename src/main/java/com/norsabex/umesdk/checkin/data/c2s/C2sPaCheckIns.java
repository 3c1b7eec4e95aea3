package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * A check-in of one or more passengers (300005; 1040013 asks for its auth code).
 */
public class C2sPaCheckIns implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private C2sPaCheckInMessage[] paCheckInMessages;
    private String sessionId;

    public void setPaCheckInMessages(C2sPaCheckInMessage[] paCheckInMessages) {
        this.paCheckInMessages = paCheckInMessages;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
