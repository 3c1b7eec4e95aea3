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

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public List<String[][]> getSeatMapInfo() {
        return seatMapInfo;
    }

    public void setSeatMapInfo(List<String[][]> seatMapInfo) {
        this.seatMapInfo = seatMapInfo;
    }

    public S2cPassengerInfo getPassengerInfoForSDK() {
        return passengerInfoForSDK;
    }

    public void setPassengerInfoForSDK(S2cPassengerInfo passengerInfoForSDK) {
        this.passengerInfoForSDK = passengerInfoForSDK;
    }

    public S2cCheckinTravelInfo getCheckinTravelInfo() {
        return checkinTravelInfo;
    }

    public void setCheckinTravelInfo(S2cCheckinTravelInfo checkinTravelInfo) {
        this.checkinTravelInfo = checkinTravelInfo;
    }

    public int getIsAllowedAddPeer() {
        return isAllowedAddPeer;
    }

    public void setIsAllowedAddPeer(int isAllowedAddPeer) {
        this.isAllowedAddPeer = isAllowedAddPeer;
    }

    public int getIsAllowedChooseSeat() {
        return isAllowedChooseSeat;
    }

    public void setIsAllowedChooseSeat(int isAllowedChooseSeat) {
        this.isAllowedChooseSeat = isAllowedChooseSeat;
    }
}
