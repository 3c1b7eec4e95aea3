/*
 * Holds a single sessionId string, written through its only setter.
 */
package com.norsabex.umesdk.checkin.data.c2s;

public class C2sCheckRecordList {

    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
