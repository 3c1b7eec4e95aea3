package zhx.application.bean.accesstoken;

/**
 * 退出登录：服务端返回新的匿名 user_key
 */
public class LogoutResponse {
    private String userKey;

    public String getUserKey() {
        return userKey;
    }
}
