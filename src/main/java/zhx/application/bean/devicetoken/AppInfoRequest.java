package zhx.application.bean.devicetoken;

/**
 * 申请设备令牌时上传的设备信息
 */
public class AppInfoRequest {
    private String osType;
    private String deviceType;
    private String osVersion;
    private String appVersion;
    private String uid;
    private String channel;
    private int screenWidth;
    private int screenHeight;
    private String longitude;
    private String latitude;
    private String language;

    public AppInfoRequest(String osType, String deviceType, String osVersion, String appVersion, String uid,
                          String channel, int screenWidth, int screenHeight, String longitude, String latitude,
                          String language) {
        this.osType = osType;
        this.deviceType = deviceType;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.uid = uid;
        this.channel = channel;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.longitude = longitude;
        this.latitude = latitude;
        this.language = language;
    }
}
