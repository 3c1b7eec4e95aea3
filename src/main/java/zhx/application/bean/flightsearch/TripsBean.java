/*
 * Groups the flights of one trip as a list of FlightInfoBean, each of which holds its cabins and
 * their rules. The list is stored by reference.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.List;

public class TripsBean implements Serializable {
    private List<FlightInfoBean> flights;

    public List<FlightInfoBean> getFlights() {
        return flights;
    }

    public void setFlights(List<FlightInfoBean> flights) {
        this.flights = flights;
    }
}
