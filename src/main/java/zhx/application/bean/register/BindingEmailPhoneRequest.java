/*
 * Carries a request that pairs an email auth code and a mobile auth code, each with its own code
 * ID, plus a code type, an id and a personal token. Every field is a String behind a plain getter
 * and setter, with no checks.
 */
package zhx.application.bean.register;

public class BindingEmailPhoneRequest {
    /**
     * There is no constructor beyond the implicit one, so any field left unset stays null. Nothing
     * here keeps an ID and its code in step; a caller can set one of a pair without the other.
     */
    private String emailAuthCodeID;
    private String emailAuthCode;
    private String mobileAuthCodeID;
    private String mobileAuthCode;
    private String authCodeType;
    private String id;
    private String personalToken;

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

    public String getMobileAuthCodeID() {
        return mobileAuthCodeID;
    }

    public void setMobileAuthCodeID(String mobileAuthCodeID) {
        this.mobileAuthCodeID = mobileAuthCodeID;
    }

    public String getMobileAuthCode() {
        return mobileAuthCode;
    }

    public void setMobileAuthCode(String mobileAuthCode) {
        this.mobileAuthCode = mobileAuthCode;
    }

    public String getAuthCodeType() {
        return authCodeType;
    }

    public void setAuthCodeType(String authCodeType) {
        this.authCodeType = authCodeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonalToken() {
        return personalToken;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }
}
