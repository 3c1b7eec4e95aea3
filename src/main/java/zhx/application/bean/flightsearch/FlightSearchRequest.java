package zhx.application.bean.flightsearch;

import java.io.Serializable;

/**
 * 航班查询条件
 */
public class FlightSearchRequest implements Serializable {

    /**
     * 行程类型：S 单程，R 往返
     */
    private String segtype;
    private String depCityCode;
    private String arrCityCode;
    private String depDate;
    private String arrDate;
    private String airline;

    public void setSegtype(String segtype) {
        this.segtype = segtype;
    }

    public void setDepCityCode(String depCityCode) {
        this.depCityCode = depCityCode;
    }

    public void setArrCityCode(String arrCityCode) {
        this.arrCityCode = arrCityCode;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }
}
