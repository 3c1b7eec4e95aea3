package zhx.application.bean.serviceproviders;

/**
 * 评价列表的一条评价
 */
public class EvaluateListResponse {

    private String gpCode;
    private String name;
    private String type;
    private String userName;
    private String opTime;
    private String score;
    private String tags;
    private String evaluationCount;
    private String totalNum;

    public String getGpCode() {
        return gpCode;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getScore() {
        return score;
    }

    public String getTags() {
        return tags;
    }

    public String getEvaluationCount() {
        return evaluationCount;
    }

    public String getTotalNum() {
        return totalNum;
    }
}
