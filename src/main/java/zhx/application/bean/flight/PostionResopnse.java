package zhx.application.bean.flight;

import java.util.List;

/**
 * 国际机票选舱：所选航班组合的航段与各价格（每个价格一组舱位，按航班顺序）
 */
public class PostionResopnse {
    private IFlightsVOBean iFlightsVO;

    public IFlightsVOBean getIFlightsVO() {
        return iFlightsVO;
    }

    public static class IFlightsVOBean {
        private String message;
        private List<SegmentsBean> segments;
        private List<PricesBean> prices;

        public String getMessage() {
            return message;
        }

        public List<SegmentsBean> getSegments() {
            return segments;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        /** 一个航段：去程或回程，直飞一个航班，中转两个 */
        public static class SegmentsBean {
            private String depCity;
            private String arrCity;
            private String transMark;
            private List<FlightVOsBean> flightVOs;

            public String getDepCity() {
                return depCity;
            }

            public String getArrCity() {
                return arrCity;
            }

            public String getTransMark() {
                return transMark;
            }

            public List<FlightVOsBean> getFlightVOs() {
                return flightVOs;
            }
        }

        public static class FlightVOsBean {
            private String airlineCode;
            private String airlineName;
            private String flightNumber;
            private String planeType;
            private String meal;
            private String depDate;
            private String depTime;
            private String depAirport;
            private String arrDate;
            private String arrTime;
            private String arrAirport;
            private String arrCity;
            private String flyTime;
            private String stayTime;

            public String getAirlineCode() {
                return airlineCode;
            }

            public String getAirlineName() {
                return airlineName;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public String getPlaneType() {
                return planeType;
            }

            public String getMeal() {
                return meal;
            }

            public String getDepDate() {
                return depDate;
            }

            public String getDepTime() {
                return depTime;
            }

            public String getDepAirport() {
                return depAirport;
            }

            public String getArrDate() {
                return arrDate;
            }

            public String getArrTime() {
                return arrTime;
            }

            public String getArrAirport() {
                return arrAirport;
            }

            public String getArrCity() {
                return arrCity;
            }

            public String getFlyTime() {
                return flyTime;
            }

            public String getStayTime() {
                return stayTime;
            }
        }

        public static class PricesBean {
            private String priceKey;
            private String leftTicketNum;
            private String gpPrice;
            private String fdPrice;
            private List<CabinsBean> cabins;

            public String getPriceKey() {
                return priceKey;
            }

            public String getLeftTicketNum() {
                return leftTicketNum;
            }

            public String getGpPrice() {
                return gpPrice;
            }

            public String getFdPrice() {
                return fdPrice;
            }

            public List<CabinsBean> getCabins() {
                return cabins;
            }

            public static class CabinsBean {
                private String serviceLevel;
                private String seatCode;
                private String refundInfo;

                public String getServiceLevel() {
                    return serviceLevel;
                }

                public String getSeatCode() {
                    return seatCode;
                }

                public String getRefundInfo() {
                    return refundInfo;
                }
            }
        }
    }
}
