package com.norsabex.umesdk.checkin.data.s2c;

public class S2cBoardingCardInfo$BoardingPass$Instruction$DesBlock {

    final S2cBoardingCardInfo$BoardingPass$Instruction instruction;
    public String color;
    public String text;

    public S2cBoardingCardInfo$BoardingPass$Instruction$DesBlock(
            S2cBoardingCardInfo$BoardingPass$Instruction instruction1) {
        instruction = instruction1;
    }
}
