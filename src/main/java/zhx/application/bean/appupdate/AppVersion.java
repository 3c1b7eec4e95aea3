/*
 * Plain holder for the result of an app version check: a description text, two boolean flags, the
 * latest version string and a download URL. The two flags are read with isLatestVersion and
 * isAvailable but written with setIsLatestVersion and setIsAvailable, so the getter and setter
 * names do not share one property name.
 */
package zhx.application.bean.appupdate;

/**
 * @Description: app 版本信息
 */
public class AppVersion {
    private String description;
    private boolean isLatestVersion;
    private boolean isAvailable;
    private String latestVersion;
    private String downloadUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isLatestVersion() {
        return isLatestVersion;
    }

    public void setIsLatestVersion(boolean isLatestVersion) {
        this.isLatestVersion = isLatestVersion;
    }


    public boolean isAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }


    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
