/*
 * Wraps a single email code identifier, which is set by the constructor or the setter and returned
 * unchanged by the getter.
 */
package zhx.application.bean.forgotpassword;

public class EmailAuthCodeResponse {
    private String emailAuthCodeID;

    public EmailAuthCodeResponse(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }

    public String getEmailAuthCodeID() {
        return emailAuthCodeID;
    }

    public void setEmailAuthCodeID(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }
}
