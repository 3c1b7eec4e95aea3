/*
 * Serializable holder for one image entry: the image url plus a linkUrl and a linkSection string.
 * No serialVersionUID is declared, so Java computes one from the class structure.
 */
package zhx.application.bean.appupdate;

import java.io.Serializable;

/**
 * @Description: app 首页图片
 */
public class IndexPics implements Serializable {
    private String linkUrl;
    private String linkSection;
    private String url;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }


    public String getLinkSection() {
        return linkSection;
    }

    public void setLinkSection(String linkSection) {
        this.linkSection = linkSection;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
