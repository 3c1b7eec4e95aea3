package com.dx.mobile.risk.device;

// Sends one request over plain HTTP in the background; the answer is not used.
public class PlainRequestTask implements Runnable {

    private final int type;
    private final String url;
    private final byte[] data;
    private final boolean secure;
    private final String mediaType;

    public PlainRequestTask(int type, String url, byte[] data, boolean secure, String mediaType) {
        this.type = type;
        this.url = url;
        this.data = data;
        this.secure = secure;
        this.mediaType = mediaType;
    }

    @Override
    public void run() {
        DeviceInfoCollector.requestHttp(type, url, data, secure, mediaType);
    }
}
