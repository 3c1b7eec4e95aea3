package com.norsabex.umesdk.data;

/**
 * Answer to the SDK install (1010001): the client id the server gave this device and the push
 * server's address.
 */
public class S2cInstall implements S2cParamInf {
    private static final long serialVersionUID = 1L;
    private String pcuuid;
    private String ejabberdIp;

    public String getPcuuid() {
        return pcuuid;
    }

    public String getEjabberdIp() {
        return ejabberdIp;
    }
}
