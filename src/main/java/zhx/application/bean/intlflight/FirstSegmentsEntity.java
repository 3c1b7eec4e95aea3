/*
 * Groups one SegmentEntity with a list of TravelsEntity objects, each of which pairs a
 * PricesEntity with its own SegmentEntity. The setter stores the caller's list itself, not a copy.
 */
package zhx.application.bean.intlflight;

import java.util.List;

public class FirstSegmentsEntity {
    private SegmentEntity firstSegment;
    private List<TravelsEntity> travels;

    public SegmentEntity getFirstSegment() {
        return firstSegment;
    }

    public void setFirstSegment(SegmentEntity firstSegment) {
        this.firstSegment = firstSegment;
    }

    public List<TravelsEntity> getTravels() {
        return travels;
    }

    public void setTravels(List<TravelsEntity> travels) {
        this.travels = travels;
    }
}
