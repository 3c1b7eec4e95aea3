/*
 * Carries a temporary token, a personal token and a new password as plain strings, each with its
 * own getter and setter.
 */
package zhx.application.bean.forgotpassword;

public class ResetPasswordRequest {
    private String temporaryToken;
    private String personalToken;
    private String password;

    public String getPersonalToken() {
        return personalToken;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }

    /**
     * Sets only the personal token and the password. The temporary token stays null until
     * setTemporaryToken is called, so any caller that needs it must set it after construction.
     */
    public ResetPasswordRequest(String personalToken, String password) {
        this.personalToken = personalToken;
        this.password = password;
    }

    public String getTemporaryToken() {
        return temporaryToken;
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
