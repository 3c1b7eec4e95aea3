/*
 * Describes a flight query as a flight type string, a limit key string and a list of TripCondition
 * entries. No constructor sets them, so every field is null until its setter is called.
 */
package zhx.application.bean.intlflight;

import java.util.List;

public class FlightRecRequest {
    private String flightType;
    private String limitKey;
    private List<TripCondition> tripConditions;

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public List<TripCondition> getTripConditions() {
        return tripConditions;
    }

    public void setTripConditions(List<TripCondition> tripConditions) {
        this.tripConditions = tripConditions;
    }

    public String getLimitKey() {
        return limitKey;
    }

    public void setLimitKey(String limitKey) {
        this.limitKey = limitKey;
    }
}
