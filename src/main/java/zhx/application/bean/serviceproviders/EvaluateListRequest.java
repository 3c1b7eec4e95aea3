/*
 * Carries a query of six String fields: beginNum and endNum, plus starScore, gpCode, queryType and
 * userName. Each field starts null and goes through a plain getter and setter.
 */
package zhx.application.bean.serviceproviders;

public class EvaluateListRequest {

    /**
     * beginNum and endNum are Strings, so this class does no number parsing and does not check
     * that one is below the other.
     */
    private String beginNum;
    private String starScore;
    private String gpCode;
    private String endNum;
    private String queryType;
    private String userName;

    public String getBeginNum() {
        return beginNum;
    }

    public void setBeginNum(String beginNum) {
        this.beginNum = beginNum;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getStarScore() {
        return starScore;
    }

    public void setStarScore(String starScore) {
        this.starScore = starScore;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
