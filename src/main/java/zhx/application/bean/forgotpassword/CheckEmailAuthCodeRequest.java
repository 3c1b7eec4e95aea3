/*
 * Holds the three strings sent to check an email code: a temporary token, the identifier of an
 * issued email code and the code itself. The constructor sets all three, and each can be replaced
 * afterwards through its setter.
 */
package zhx.application.bean.forgotpassword;

public class CheckEmailAuthCodeRequest {
    private String temporaryToken;
    private String emailAuthCodeID;
    private String emailAuthCode;

    /**
     * Stores the arguments as given, with no null or format checks. The order is token, then code
     * identifier, then code, so swapping the two adjacent code strings still compiles.
     */
    public CheckEmailAuthCodeRequest(String temporaryToken, String emailAuthCodeID, String emailAuthCode) {
        this.temporaryToken = temporaryToken;
        this.emailAuthCodeID = emailAuthCodeID;
        this.emailAuthCode = emailAuthCode;
    }

    public String getEmailAuthCode() {
        return emailAuthCode;
    }

    public void setEmailAuthCode(String emailAuthCode) {
        this.emailAuthCode = emailAuthCode;
    }

    public String getEmailAuthCodeID() {
        return emailAuthCodeID;
    }

    public void setEmailAuthCodeID(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }

    public String getTemporaryToken() {
        return temporaryToken;
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }
}
