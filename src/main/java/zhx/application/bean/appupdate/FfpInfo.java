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

    public String getName() {
        return name;
    }

    public String getRegularExpression() {
        return regularExpression;
    }
}
