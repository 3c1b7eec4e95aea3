/*
 * Holds two key strings, firstSegmentKey and flightsKey, with plain accessors. PriceRequest has
 * the same pair plus priceKey.
 */
package zhx.application.bean.flight;

public class PostionRequest {
    private String firstSegmentKey;

    public String getFirstSegmentKey() {
        return firstSegmentKey;
    }

    public void setFirstSegmentKey(String firstSegmentKey) {
        this.firstSegmentKey = firstSegmentKey;
    }

    public String getFlightsKey() {
        return flightsKey;
    }

    public void setFlightsKey(String flightsKey) {
        this.flightsKey = flightsKey;
    }

    /**
     * Declared after its accessors.
     */
    private String flightsKey;
}
