/*
 * Holds a single int price, which reads zero until setGpPrice assigns a value.
 */
package zhx.application.bean.intlflight;

public class PricesEntity {
    private int gpPrice;

    public int getGpPrice() {
        return gpPrice;
    }

    public void setGpPrice(int gpPrice) {
        this.gpPrice = gpPrice;
    }
}
