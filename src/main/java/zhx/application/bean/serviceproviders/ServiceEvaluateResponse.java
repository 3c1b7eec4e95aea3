package zhx.application.bean.serviceproviders;

import java.util.List;

/**
 * 服务商评价详情
 */
public class ServiceEvaluateResponse {
    private String name;
    private String general;
    private String address;
    private String ticketSellerTel;
    private String type;
    private String rank;
    private String lastRank;
    private String leadRate;
    private List<DetailEvaluationBean> detailEvaluation;

    public String getName() {
        return name;
    }

    public String getGeneral() {
        return general;
    }

    public String getAddress() {
        return address;
    }

    public String getTicketSellerTel() {
        return ticketSellerTel;
    }

    public String getType() {
        return type;
    }

    public String getRank() {
        return rank;
    }

    public String getLastRank() {
        return lastRank;
    }

    public String getLeadRate() {
        return leadRate;
    }

    public List<DetailEvaluationBean> getDetailEvaluation() {
        return detailEvaluation;
    }

    /** 雷达图的一个维度：名称与分值 */
    public static class DetailEvaluationBean {
        private String name;
        private String value;

        public DetailEvaluationBean(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
