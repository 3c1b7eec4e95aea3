/*
 * Holds an email address and the email auth-code ID paired with it, built empty for setter use or
 * filled at once by the two-argument constructor.
 */
package zhx.application.bean.register.emailauthcode;

public class EmailAuthResponse {
    private String emailAuthCodeID;
    private String email;

    public EmailAuthResponse() {
    }

    public EmailAuthResponse(String emailAuthCodeID, String email) {
        this.emailAuthCodeID = emailAuthCodeID;
        this.email = email;
    }

    public String getEmailAuthCodeID() {
        return emailAuthCodeID;
    }

    public void setEmailAuthCodeID(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
