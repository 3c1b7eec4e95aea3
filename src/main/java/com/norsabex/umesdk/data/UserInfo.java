package com.norsabex.umesdk.data;

import java.io.Serializable;

/**
 * The signed-in traveller the SDK knows.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String prealname;

    public String getPrealname() {
        return prealname;
    }
}
