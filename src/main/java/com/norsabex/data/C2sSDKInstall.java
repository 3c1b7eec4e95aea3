package com.norsabex.data;

import com.norsabex.umesdk.data.C2sParamInf;

/**
 * Registers this device with the SDK server (1010001).
 */
public class C2sSDKInstall implements C2sParamInf {
    private static final long serialVersionUID = 1L;
    private String area;
    private String deviceToken;
    private String imei;
    private String mobileType;
    private String osType;
    private String screen;

    public void setArea(String area) {
        this.area = area;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
