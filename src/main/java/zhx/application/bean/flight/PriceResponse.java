package zhx.application.bean.flight;

import java.io.Serializable;

/**
 * 航班运价应答（验价）：服务端按当前运价算出的成人总价（票面 + 建设费 + 燃油费），选乘机人时带入航司常客卡信息
 */
public class PriceResponse implements Serializable {
    private String totalPrice;
    private AirlineFfpInfo airlineFfpInfo;

    public String getTotalPrice() {
        return totalPrice;
    }

    public AirlineFfpInfo getAirlineFfpInfo() {
        return airlineFfpInfo;
    }

    public void setAirlineFfpInfo(AirlineFfpInfo airlineFfpInfo) {
        this.airlineFfpInfo = airlineFfpInfo;
    }

    /** 承运航司的常客卡 */
    public static class AirlineFfpInfo implements Serializable {
        private String ffpCode;
        private String ffpName;

        public AirlineFfpInfo(String ffpCode, String ffpName) {
            this.ffpCode = ffpCode;
            this.ffpName = ffpName;
        }

        public String getFfpCode() {
            return ffpCode;
        }
    }
}
