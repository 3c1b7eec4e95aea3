/*
 * Holds the six string fields of an identity information request: Chinese name, certificate
 * number, bank code, mobile number, and an image verification code with its ID. It only stores
 * values and does no checking.
 */
package zhx.application.bean;

public class IdentityInfoRequest {

    private String cnName;
    private String certNum;
    private String bankCode;
    private String mobile;
    private String imgAuthCodeID;
    private String imgAuthCode;


    /**
     * Leaves every field null, for building the object step by step through the setters.
     */
    public IdentityInfoRequest() {
    }

    /**
     * All six parameters are Strings, so passing two of them in the wrong order compiles without
     * error and stores them in the wrong fields.
     */
    public IdentityInfoRequest(String cnName, String certNum, String bankCode, String mobile, String imgAuthCodeID, String imgAuthCode) {
        this.cnName = cnName;
        this.certNum = certNum;
        this.bankCode = bankCode;
        this.mobile = mobile;
        this.imgAuthCodeID = imgAuthCodeID;
        this.imgAuthCode = imgAuthCode;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCertNum() {
        return certNum;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImgAuthCodeID() {
        return imgAuthCodeID;
    }

    public void setImgAuthCodeID(String imgAuthCodeID) {
        this.imgAuthCodeID = imgAuthCodeID;
    }

    public String getImgAuthCode() {
        return imgAuthCode;
    }

    public void setImgAuthCode(String imgAuthCode) {
        this.imgAuthCode = imgAuthCode;
    }
}
