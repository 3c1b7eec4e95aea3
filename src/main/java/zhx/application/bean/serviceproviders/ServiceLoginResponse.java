/*
 * Holds login details for a service provider (phone, fast-login flag, gpCode and an int source
 * value) in one shared instance, created lazily by getInstance and then read and written by
 * callers through its setters and getters.
 */
package zhx.application.bean.serviceproviders;

public class ServiceLoginResponse {
    private String phone;
    private boolean isFastLogin;
    private String gpCode;
    private int from;

    private static ServiceLoginResponse instance;

    /**
     * Builds the shared instance on the first call and returns that same object on every later
     * call. The second null check inside the lock means two threads that both saw null build only
     * one object.
     */
    public static ServiceLoginResponse getInstance() {
        if (instance == null) {
            synchronized (ServiceLoginResponse.class) {
                if (instance == null) {
                    instance = new ServiceLoginResponse();
                }
            }
        }
        return instance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFastLogin() {
        return isFastLogin;
    }

    public void setFastLogin(boolean fastLogin) {
        isFastLogin = fastLogin;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getGpCode() {
        return gpCode;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
