package com.norsabex.umesdk.checkin.data.s2c;

public class S2cBoardingCardInfo$CheckinTravelInfo {

    private String airline;
    private String bdGate;
    private String bdTime;
    private String deptAirportCode;
    private String deptCityName;
    private String deptTerminal;
    private String destAirportCode;
    private String destCityName;
    private String destTerminal;
    private String flightDate;
    private String flightNo;
    private String hostFlightNo;

    public String getAirline() {
        return airline;
    }

    public String getBdGate() {
        return bdGate;
    }

    public String getBdTime() {
        return bdTime;
    }

    public String getDeptAirportCode() {
        return deptAirportCode;
    }

    public String getDeptCityName() {
        return deptCityName;
    }

    public String getDeptTerminal() {
        return deptTerminal;
    }

    public String getDestAirportCode() {
        return destAirportCode;
    }

    public String getDestCityName() {
        return destCityName;
    }

    public String getDestTerminal() {
        return destTerminal;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getHostFlightNo() {
        return hostFlightNo;
    }

}
