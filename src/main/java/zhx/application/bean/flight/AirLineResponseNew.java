package zhx.application.bean.flight;

import java.util.List;

/**
 * 可售航空公司（国内 airlinesD，国际 airlinesI）
 */
public class AirLineResponseNew {

    private List<AirlinesBean> airlinesD;
    private List<AirlinesBean> airlinesI;

    public List<AirlinesBean> getAirlinesD() {
        return airlinesD;
    }

    public List<AirlinesBean> getAirlinesI() {
        return airlinesI;
    }

    public static class AirlinesBean {
        private String airlineCode;
        private String airlineName;

        public AirlinesBean(String airlineCode, String airlineName) {
            this.airlineCode = airlineCode;
            this.airlineName = airlineName;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public String getAirlineName() {
            return airlineName;
        }
    }
}
