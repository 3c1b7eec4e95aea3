/*
 * Holds a deviceToken and a ykKey string. The fields are public, so the getters and setters are
 * only one way to reach them.
 */
package zhx.application.bean.devicetoken;

public class AppInfoResponse {
    public String deviceToken;
    public String ykKey;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getYkKey() {
        return ykKey;
    }

    public void setYkKey(String ykKey) {
        this.ykKey = ykKey;
    }
}
