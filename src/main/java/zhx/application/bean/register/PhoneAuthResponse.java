/*
 * Holds a mobile number together with the mobile auth-code ID paired with it, as two plain String
 * properties.
 */
package zhx.application.bean.register;

public class PhoneAuthResponse {

    private String mobile;
    private String mobileAuthCodeID;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileAuthCodeID() {
        return mobileAuthCodeID;
    }

    public void setMobileAuthCodeID(String mobileAuthCodeID) {
        this.mobileAuthCodeID = mobileAuthCodeID;
    }
}
