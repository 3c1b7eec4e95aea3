package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.List;

/**
 * 国内机票查询结果：每个行程（去程、回程）一组航班
 */
public class FlightSearchResultBean implements Serializable {
    private List<TripsBean> trips;

    public List<TripsBean> getTrips() {
        return trips;
    }
}
