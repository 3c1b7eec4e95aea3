package zhx.application.bean.flight;

import java.util.List;

/**
 * 航班查询结果（去程）
 */
public class DepartureFlightResponseV2 {

    private FlightInfoBean flightInfo;

    public FlightInfoBean getFlightInfo() {
        return flightInfo;
    }

    public static class FlightInfoBean {

        private List<FirstSegmentsBean> firstSegments;

        public List<FirstSegmentsBean> getFirstSegments() {
            return firstSegments;
        }

        /**
         * 一条航班（直飞或中转）及其最低价
         */
        public static class FirstSegmentsBean {
            private FirstSegmentBean firstSegment;
            private String lowestPrice;
            private String lowestFDPrice;

            public FirstSegmentBean getFirstSegment() {
                return firstSegment;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public String getLowestFDPrice() {
                return lowestFDPrice;
            }
        }

        public static class FirstSegmentBean {
            /**
             * "0" 直飞，其他为中转
             */
            private String transMark;
            private String depTime;
            private String depCity;
            private String depTerminal;
            private String arrTime;
            private String arrCity;
            private String arrTerminal;
            /**
             * 跨天数
             */
            private String addDays;
            private List<TransInfoBean> transInfos;
            private List<FlightVOBean> flightVOs;

            public String getTransMark() {
                return transMark;
            }

            public String getDepTime() {
                return depTime;
            }

            public String getDepCity() {
                return depCity;
            }

            public String getDepTerminal() {
                return depTerminal;
            }

            public String getArrTime() {
                return arrTime;
            }

            public String getArrCity() {
                return arrCity;
            }

            public String getArrTerminal() {
                return arrTerminal;
            }

            public String getAddDays() {
                return addDays;
            }

            public List<TransInfoBean> getTransInfos() {
                return transInfos;
            }

            public List<FlightVOBean> getFlightVOs() {
                return flightVOs;
            }
        }

        public static class TransInfoBean {
            private String transCity;

            public String getTransCity() {
                return transCity;
            }
        }

        public static class FlightVOBean {
            private String airlineName;
            private String airlineCode;
            private String flightNumber;
            private String stopNum;

            public String getAirlineName() {
                return airlineName;
            }

            public String getAirlineCode() {
                return airlineCode;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public String getStopNum() {
                return stopNum;
            }
        }
    }
}
