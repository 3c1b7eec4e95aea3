/*
 * Pairs an image string with an identifier for it. There is no constructor, so both fields stay
 * null until their setters run.
 */
package zhx.application.bean.imgauthcode;

public class ImgAuthCodeResponse {
    private String image;
    private String imgAuthCodeID;

    public String getImgAuthCodeID() {
        return imgAuthCodeID;
    }

    public void setImgAuthCodeID(String imgAuthCodeID) {
        this.imgAuthCodeID = imgAuthCodeID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
