package zhx.application.bean;

import java.util.List;

/**
 * 可值机的机票列表（CHECKININFOLIST 应答）
 */
public class MyCheckList {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String ticketNo;// 票号
        private String passengerName;// 乘机人
        private String identityNumber;// 证件号
        private String flightNo;// 航班号
        private String airlineCode;// 航司二字码
        private String depAirport;// 出发机场三字码
        private String depAirportName;// 出发机场
        private String arrAirport;// 到达机场三字码
        private String arrAirportName;// 到达机场
        private String depDateStr;// 起飞时间 yyyy-MM-dd HH:mm:ss
        private String arrDateStr;// 到达时间 yyyy-MM-dd HH:mm:ss
        private String paFlag;// 1：可在应用内值机选座
        private String paUrl;// 航司官网值机地址

        public String getTicketNo() {
            return ticketNo;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public String getDepAirport() {
            return depAirport;
        }

        public String getDepAirportName() {
            return depAirportName;
        }

        public String getArrAirport() {
            return arrAirport;
        }

        public String getArrAirportName() {
            return arrAirportName;
        }

        public String getDepDateStr() {
            return depDateStr;
        }

        public String getArrDateStr() {
            return arrDateStr;
        }

        public String getPaFlag() {
            return paFlag;
        }

        public String getPaUrl() {
            return paUrl;
        }
    }
}
