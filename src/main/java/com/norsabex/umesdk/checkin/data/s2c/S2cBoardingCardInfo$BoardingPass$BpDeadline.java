package com.norsabex.umesdk.checkin.data.s2c;

public class S2cBoardingCardInfo$BoardingPass$BpDeadline {

    final S2cBoardingCardInfo$BoardingPass boardingPass;
    public String desc;
    public String time;

    public S2cBoardingCardInfo$BoardingPass$BpDeadline(
            S2cBoardingCardInfo$BoardingPass boardingpass) {
        boardingPass = boardingpass;
    }
}
