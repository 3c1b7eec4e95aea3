package zhx.application.bean.appupdate;

/**
 * 常旅客卡种信息
 */
public class FfpInfo {
    private String code;
    private String name;
    private String regularExpression;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegularExpression() {
        return regularExpression;
    }

    public void setRegularExpression(String regularExpression) {
        this.regularExpression = regularExpression;
    }
}
