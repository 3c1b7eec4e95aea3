package com.norsabex.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

/**
 * Answer to stopping following flights (200305): result 0 done, -1 none of them was followed.
 */
public class S2cCancelSubFs implements Serializable {
    private static final long serialVersionUID = 1L;
    private int result;

    public int getResult() {
        return result;
    }
}
