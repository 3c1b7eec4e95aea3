package com.norsabex.umesdk.checkin.data.s2c;

import java.util.List;

public class S2cBoardingCardInfo$BoardingPass$Instruction {

    final S2cBoardingCardInfo$BoardingPass boardingPass;
    public List<S2cBoardingCardInfo$BoardingPass$Instruction$DesBlock> desBlocks;

    public S2cBoardingCardInfo$BoardingPass$Instruction(
            S2cBoardingCardInfo$BoardingPass boardingpass) {
        boardingPass = boardingpass;
    }
}
