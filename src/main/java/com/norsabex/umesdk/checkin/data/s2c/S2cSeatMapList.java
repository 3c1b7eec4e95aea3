package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;
import java.util.List;

/**
 * A travel's seat map: one String[][] per deck, row 0 the column letters, column 0 the row
 * numbers; "*" a free seat, "X" a taken one, "$" a seat of this check-in, " " no seat.
 */
public class S2cSeatMapList implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private long errorCode;
    private String errorMsg;
    private String sessionKey;
    private List<String[][]> seatMapInfo;
    private S2cPassengerInfo passengerInfoForSDK;
    private S2cCheckinTravelInfo checkinTravelInfo;
    private int isAllowedAddPeer;
    private int isAllowedChooseSeat;

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public List<String[][]> getSeatMapInfo() {
        return seatMapInfo;
    }

    public S2cPassengerInfo getPassengerInfoForSDK() {
        return passengerInfoForSDK;
    }

    public S2cCheckinTravelInfo getCheckinTravelInfo() {
        return checkinTravelInfo;
    }

    public int getIsAllowedAddPeer() {
        return isAllowedAddPeer;
    }

    public int getIsAllowedChooseSeat() {
        return isAllowedChooseSeat;
    }
}
