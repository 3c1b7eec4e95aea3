package com.norsabex.umesdk.checkin.data.s2c;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class S2cBoardingCardInfo$BoardingPass {

    private ByteArrayOutputStream bdPassCode;
    private S2cBoardingCardInfo$BoardingPass$BoardingPassStyle boardingPassStyle;
    public S2cBoardingCardInfo$BoardingPass$BpDeadline bpDeadline;
    private List<S2cBoardingCardInfo$BoardingPass$Instruction> instructions;
    private int isSupport;
    private int refreshInteval;
    private String status;
    private String statusImgUrl;
    private String title;

    public ByteArrayOutputStream getBdPassCode() {
        return bdPassCode;
    }

    public S2cBoardingCardInfo$BoardingPass$BoardingPassStyle getBoardingPassStyle() {
        return boardingPassStyle;
    }

    public S2cBoardingCardInfo$BoardingPass$BpDeadline getBpDeadline() {
        return bpDeadline;
    }

    public List<S2cBoardingCardInfo$BoardingPass$Instruction> getInstructions() {
        return instructions;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public int getRefreshInteval() {
        return refreshInteval;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusImgUrl() {
        return statusImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBoardingPassStyle(
            S2cBoardingCardInfo$BoardingPass$BoardingPassStyle boardingpassstyle) {
        boardingPassStyle = boardingpassstyle;
    }

    public void setIsSupport(int i) {
        isSupport = i;
    }

    public void setRefreshInteval(int i) {
        refreshInteval = i;
    }

    public void setStatus(String s) {
        status = s;
    }

    public void setStatusImgUrl(String s) {
        statusImgUrl = s;
    }

    public void setTitle(String s) {
        title = s;
    }

}
