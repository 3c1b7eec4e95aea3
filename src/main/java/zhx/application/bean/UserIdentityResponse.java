/*
 * Groups three string values: a temporary token, an email auth code id and a personal token. The
 * only constructor takes the first two, so Java adds no no-argument constructor, and personalToken
 * stays null until setPersonalToken is called.
 */
package zhx.application.bean;

public class UserIdentityResponse {
   private String temporaryToken;
   private String emailAuthCodeID;
   private String personalToken;

    public String getPersonalToken() {
        return personalToken;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }

    /**
     * emailAuthCodeID comes first, the reverse of the field declaration order.
     */
    public UserIdentityResponse(String emailAuthCodeID, String temporaryToken) {
    this.emailAuthCodeID = emailAuthCodeID;
    this.temporaryToken = temporaryToken;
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
