package zhx.application.bean.accesstoken;

/**
 * 登录应答
 */
public class LoginResponse {
    private String accessToken;
    private String username;
    private String userKey;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUsername() {
        return username;
    }

    public String getUserKey() {
        return userKey;
    }
}
