/*
 * A read-only record of nineteen String fields. Only getters exist and no constructor is declared,
 * so nothing in this class assigns the fields. They stay null unless something fills them without
 * these methods, for example Java deserialization, since the class is Serializable.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, the JVM computes one from the class structure. Adding,
 * removing or retyping a field therefore changes the ID, and records serialized before the change
 * no longer deserialize.
 */
public class CheckInRecord implements Serializable {

    private String airlineCode;
    private String airlineName;
    private String coupon;
    private String deptCode;
    private String deptCodeName;
    private String deptTerminal;
    /**
     * Times and dates are kept as raw strings, so any parsing, formatting or comparison has to
     * happen in the caller.
     */
    private String deptTime;
    private String destCode;
    private String destCodeName;
    private String destTerminal;
    private String destTime;
    private String flightDate;
    private String flightNo;
    private String iconUrl;
    private String passengerName;
    private String seatNo;
    private String tktNo;
    /**
     * tktStatus and tktStatusDesc are separate fields, and nothing in this class keeps one in step
     * with the other.
     */
    private String tktStatus;
    private String tktStatusDesc;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptCodeName() {
        return deptCodeName;
    }

    public String getDeptTerminal() {
        return deptTerminal;
    }

    public String getDeptTime() {
        return deptTime;
    }

    public String getDestCode() {
        return destCode;
    }

    public String getDestCodeName() {
        return destCodeName;
    }

    public String getDestTerminal() {
        return destTerminal;
    }

    public String getDestTime() {
        return destTime;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public String getTktNo() {
        return tktNo;
    }

    public String getTktStatus() {
        return tktStatus;
    }

    public String getTktStatusDesc() {
        return tktStatusDesc;
    }
}
