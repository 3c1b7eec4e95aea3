package com.norsabex.umesdk.flightstatus.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

import java.util.List;

/**
 * Stops following flights, by their subscription ids (200305).
 */
public class C2sCancelSubFs implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private List<String> subidList;

    public void setSubidList(List<String> subidList) {
        this.subidList = subidList;
    }
}
