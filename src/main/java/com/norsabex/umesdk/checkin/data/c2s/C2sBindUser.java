package com.norsabex.umesdk.checkin.data.c2s;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Binds a user with the token the app holds for it (1049997).
 */
public class C2sBindUser implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String userIdentifier;
    private String userToken;

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
