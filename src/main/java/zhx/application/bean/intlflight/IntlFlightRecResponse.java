/*
 * Holds a flight type string, an information string and a list of FirstSegmentsEntity, each of
 * which groups one segment with its priced travels. All fields start null, and the list setter
 * keeps a reference to the caller's list.
 */
package zhx.application.bean.intlflight;

import java.util.List;

public class IntlFlightRecResponse {
    private List<FirstSegmentsEntity> firstSegments;
    private String flightType;
    private String information;

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public List<FirstSegmentsEntity> getFirstSegments() {
        return firstSegments;
    }

    public void setFirstSegments(List<FirstSegmentsEntity> firstSegments) {
        this.firstSegments = firstSegments;
    }
}
