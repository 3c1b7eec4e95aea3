/*
 * Carries an email auth-code request built from an identity token and an email, plus optional
 * mobile, code type and personal token. All five values are plain Strings.
 */
package zhx.application.bean.register.emailauthcode;

public class EmailAuthRequest {
    private String identityToken;
    private String email;
    private String mobile;
    private String authCodeType;
    private String personalToken;

    public String getPersonalToken() {
        return personalToken;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }

    public String getAuthCodeType() {
        return authCodeType;
    }

    public void setAuthCodeType(String authCodeType) {
        this.authCodeType = authCodeType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Leaves all five fields null, so every value has to come from the setters.
     */
    public EmailAuthRequest() {
    }

    /**
     * Sets only identityToken and email; mobile, authCodeType and personalToken stay null until
     * their setters run.
     */
    public EmailAuthRequest(String identityToken, String email) {
        this.identityToken = identityToken;
        this.email = email;
    }

    public String getIdentityToken() {
        return identityToken;
    }

    public void setIdentityToken(String identityToken) {
        this.identityToken = identityToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
