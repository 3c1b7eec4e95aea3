package zhx.application.bean.serviceproviders;

/**
 * 提交服务商评价
 */
public class ConfirmEvaluateRequest {

    private String gpCode;
    private String score;
    private String tags;
    private String userName;
    private String userType;

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
