/*
 * Holds errCode, errMsg and an ArrayList of CheckInRecord behind getters only. getRecords returns
 * the stored list itself, which is null until something assigns it without these methods.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import java.util.ArrayList;

public class S2cCheckRecordList {

    private int errCode;
    private String errMsg;
    private ArrayList<CheckInRecord> records;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public ArrayList<CheckInRecord> getRecords() {
        return records;
    }

}
