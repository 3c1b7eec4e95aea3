package zhx.application.bean.flight;

import java.util.List;

/**
 * 国际往返：选定去程后的回程航班（每个航班组合 segments 为 [去程, 回程]）
 */
public class DesFlightResponse {
    private FirstSegmentBeanX firstSegment;

    public FirstSegmentBeanX getFirstSegment() {
        return firstSegment;
    }

    public static class FirstSegmentBeanX {
        private String firstSegmentKey;
        private List<FlightsBean> flights;

        public String getFirstSegmentKey() {
            return firstSegmentKey;
        }

        public List<FlightsBean> getFlights() {
            return flights;
        }

        public static class FlightsBean {
            private String flightsKey;
            private List<SegmentsBean> segments;
            private List<PricesBean> prices;

            public String getFlightsKey() {
                return flightsKey;
            }

            public List<SegmentsBean> getSegments() {
                return segments;
            }

            public List<PricesBean> getPrices() {
                return prices;
            }

            public static class SegmentsBean {
                private String transMark;
                private String depTime;
                private String depCity;
                private String depTerminal;
                private String arrTime;
                private String arrCity;
                private String arrTerminal;
                private String addDays;
                private List<TransInfosBean> transInfos;
                private List<FlightVOsBean> flightVOs;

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

                public List<TransInfosBean> getTransInfos() {
                    return transInfos;
                }

                public List<FlightVOsBean> getFlightVOs() {
                    return flightVOs;
                }
            }

            public static class TransInfosBean {
                private String transCity;

                public String getTransCity() {
                    return transCity;
                }
            }

            public static class FlightVOsBean {
                private String airlineCode;
                private String airlineName;
                private String flightNumber;
                private String stopNum;

                public String getAirlineCode() {
                    return airlineCode;
                }

                public String getAirlineName() {
                    return airlineName;
                }

                public String getFlightNumber() {
                    return flightNumber;
                }

                public String getStopNum() {
                    return stopNum;
                }
            }

            public static class PricesBean {
                private String gpPrice;
                private String fdPrice;

                public String getGpPrice() {
                    return gpPrice;
                }

                public String getFdPrice() {
                    return fdPrice;
                }
            }
        }
    }
}
