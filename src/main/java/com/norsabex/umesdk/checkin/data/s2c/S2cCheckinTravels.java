package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;
import java.util.List;

/**
 * The travels of a check-in login (resultCode above 0 when found).
 */
public class S2cCheckinTravels implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private int resultCode;
    private String resultMsg;
    private String sessionKey;
    private List<S2cCheckinTravelInfo> checkinTravelInfoList;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public List<S2cCheckinTravelInfo> getCheckinTravelInfoList() {
        return checkinTravelInfoList;
    }
}
