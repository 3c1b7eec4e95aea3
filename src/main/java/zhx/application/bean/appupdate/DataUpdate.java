package zhx.application.bean.appupdate;

/**
 * 数据升级请求项：数据名 + 本地版本
 */
public class DataUpdate {
    private String dataName;
    private String version;

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
