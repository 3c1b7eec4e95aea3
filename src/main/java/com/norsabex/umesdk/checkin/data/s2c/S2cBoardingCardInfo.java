package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;

public class S2cBoardingCardInfo implements S2cParamInf {

    private S2cBoardingCardInfo$BoardingPass boardingPass;
    private S2cBoardingCardInfo$CheckinTravelInfo checkinTravelInfo;
    private int errCode;
    private String errMsg;
    private int isAllowedCancel;
    private S2cBoardingCardInfo$PassengerInfo passengerInfo;
    private String reasonOfNotAllowedCancel;

    public S2cBoardingCardInfo$BoardingPass getBoardingPass() {
        return boardingPass;
    }

    public S2cBoardingCardInfo$CheckinTravelInfo getCheckinTravelInfo() {
        return checkinTravelInfo;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getIsAllowedCancel() {
        return isAllowedCancel;
    }

    public S2cBoardingCardInfo$PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    public String getReasonOfNotAllowedCancel() {
        return reasonOfNotAllowedCancel;
    }

    public void setBoardingPass(S2cBoardingCardInfo$BoardingPass boardingPass) {
        this.boardingPass = boardingPass;
    }

    public void setCheckinTravelInfo(S2cBoardingCardInfo$CheckinTravelInfo checkinTravelInfo) {
        this.checkinTravelInfo = checkinTravelInfo;
    }

    public void setPassengerInfo(S2cBoardingCardInfo$PassengerInfo passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

}
