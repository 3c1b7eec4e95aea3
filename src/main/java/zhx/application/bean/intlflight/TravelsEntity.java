/*
 * Pairs one PricesEntity with one SegmentEntity. The field named segments holds a single
 * SegmentEntity, not a list, and both fields start null.
 */
package zhx.application.bean.intlflight;

public class TravelsEntity {
    private PricesEntity prices;
    private SegmentEntity segments;

    public PricesEntity getPrices() {
        return prices;
    }

    public void setPrices(PricesEntity prices) {
        this.prices = prices;
    }

    public SegmentEntity getSegments() {
        return segments;
    }

    public void setSegments(SegmentEntity segments) {
        this.segments = segments;
    }
}
