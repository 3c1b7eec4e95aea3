/*
 * Holds six status values: errCode, errMsg, refreshInteval, status, statusColor and statusImgUrl.
 * They have getters but no setters, so the ints default to 0 and the strings to null unless filled
 * without these methods.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

public class S2cGetBoardingPassStatusRuler implements S2cParamInf {

    private int errCode;
    private String errMsg;
    private int refreshInteval;
    private String status;
    private String statusColor;
    private String statusImgUrl;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getRefreshInteval() {
        return refreshInteval;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusImgUrl() {
        return statusImgUrl;
    }
}
