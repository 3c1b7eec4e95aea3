/*
 * Holds three key strings, firstSegmentKey, flightsKey and priceKey. This extends the
 * PostionRequest pair by one field. All start null and change only through the plain setters.
 */
package zhx.application.bean.flight;

public class PriceRequest {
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

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }

    /**
     * Declared after the accessors that use them.
     */
    private String flightsKey;
    private String priceKey;

}
