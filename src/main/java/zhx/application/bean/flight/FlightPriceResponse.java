package zhx.application.bean.flight;

/**
 * 验价结果：服务端按当前运价算出的成人总价（票面 + 建设费 + 燃油费）
 */
public class FlightPriceResponse {
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }
}
