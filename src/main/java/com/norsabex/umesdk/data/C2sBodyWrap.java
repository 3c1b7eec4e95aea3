package com.norsabex.umesdk.data;

import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;

/**
 * The JSON body of every request to the SDK server: the request's name and id, the key (rsid),
 * the date key, the app id, the client id and version and the request's own parameters.
 */
public class C2sBodyWrap {
    private String rname;
    private String rpid;
    private String rsid;
    private String rkey;
    private String rappid;
    private String rcid;
    private String rcver;
    private String rpver;
    private String rchannel;
    private Object rparams;

    /**
     * Fills in what every request carries: client id, client version, protocol version, channel.
     */
    public void init() {
        rcid = PreferenceData.getMQCString("client_uuid", "");
        rcver = Global.VERSION_CODE;
        rpver = "1.0";
        rchannel = Global.CHANNEL_CODE;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setRpid(String rpid) {
        this.rpid = rpid;
    }

    public void setRsid(String rsid) {
        this.rsid = rsid;
    }

    public void setRkey(String rkey) {
        this.rkey = rkey;
    }

    public void setRappid(String rappid) {
        this.rappid = rappid;
    }

    public void setRparams(Object rparams) {
        this.rparams = rparams;
    }
}
