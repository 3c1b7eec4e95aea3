package com.norsabex.umesdk.checkin.data.s2c;

import com.norsabex.umesdk.data.S2cParamInf;
import java.util.List;

/**
 * The ways of check-in login the app offers (NI, TK, PP...) with the hint of each.
 */
public class S2cCheckInit implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private List<String> supportedCkiMethods;
    private List<String> markedWords;

    public List<String> getSupportedCkiMethods() {
        return supportedCkiMethods;
    }

    public List<String> getMarkedWords() {
        return markedWords;
    }
}
