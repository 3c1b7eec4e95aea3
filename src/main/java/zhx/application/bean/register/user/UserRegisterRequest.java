/*
 * Carries a user registration request: an identity token, an email code with its ID, a mobile code
 * with its ID, and a password, all as plain Strings.
 */
package zhx.application.bean.register.user;

public class UserRegisterRequest {

    /**
     * The two mobile fields are never set by either constructor, so they are filled only through
     * their setters.
     */
    private String mobileAuthCode;
    private String mobileAuthCodeID;
    private String identityToken;
    private String emailAuthCodeID;
    private String emailAuthCode;
    private String password;

    public String getMobileAuthCode() {
        return mobileAuthCode;
    }

    public void setMobileAuthCode(String mobileAuthCode) {
        this.mobileAuthCode = mobileAuthCode;
    }

    public String getMobileAuthCodeID() {
        return mobileAuthCodeID;
    }

    public void setMobileAuthCodeID(String mobileAuthCodeID) {
        this.mobileAuthCodeID = mobileAuthCodeID;
    }

    /**
     * Leaves all six fields null.
     */
    public UserRegisterRequest() {
    }

    /**
     * Fills four of the six fields. A request built this way still has mobileAuthCode and
     * mobileAuthCodeID null until setMobileAuthCode and setMobileAuthCodeID are called.
     */
    public UserRegisterRequest(String identityToken, String emailAuthCodeID, String emailAuthCode, String password) {
        this.identityToken = identityToken;
        this.emailAuthCodeID = emailAuthCodeID;
        this.emailAuthCode = emailAuthCode;
        this.password = password;
    }

    public String getIdentityToken() {
        return identityToken;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }

    public String getEmailAuthCodeID() {
        return emailAuthCodeID;
    }

    public void setEmailAuthCodeID(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }

    public String getEmailAuthCode() {
        return emailAuthCode;
    }

    public void setEmailAuthCode(String emailAuthCode) {
        this.emailAuthCode = emailAuthCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
