package zhx.application.bean.intlflight;

import java.util.List;

/**
 * 国际航段中的一个航班
 */
public class FlightsEntity {
    private String flightNumber;
    private String airlineName;
    private String depDate;
    private String depTime;
    private String depCityName;
    private String depTerminal;
    private String arrDate;
    private String arrTime;
    private String arrCityName;
    private String arrTerminal;
    private int flyTime;
    private int stopNum;
    private List<String> intermediateAirports;
    private String stayTime;

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getDepCityName() {
        return depCityName;
    }

    public String getDepTerminal() {
        return depTerminal;
    }

    public String getArrDate() {
        return arrDate;
    }

    public String getArrTime() {
        return arrTime;
    }

    public String getArrCityName() {
        return arrCityName;
    }

    public String getArrTerminal() {
        return arrTerminal;
    }

    public int getFlyTime() {
        return flyTime;
    }

    public int getStopNum() {
        return stopNum;
    }

    public List<String> getIntermediateAirports() {
        return intermediateAirports;
    }

    public String getStayTime() {
        return stayTime;
    }
}
