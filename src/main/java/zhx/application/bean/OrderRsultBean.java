/*
 * Holds a serializable summary of a booked trip: departure and arrival for the outbound and return
 * legs, their dates and flight names, the passengers, and the price parts (total, two taxes and
 * base fare). Every value is a String, stored and returned without checks. It implements
 * Serializable so it can be passed whole as one object.
 */
package zhx.application.bean;

import java.io.Serializable;

public class OrderRsultBean implements Serializable {
    /**
     * The outbound and return fields are set independently; nothing requires the return ones to be
     * filled.
     */
    private String depTowardsTrip;
    private String arrTowardsTrip;
    private String depReturnTrip;
    private String arrReturnTrip;

    public String getDepTowardsTrip() {
        return depTowardsTrip;
    }

    public void setDepTowardsTrip(String depTowardsTrip) {
        this.depTowardsTrip = depTowardsTrip;
    }

    public String getArrTowardsTrip() {
        return arrTowardsTrip;
    }

    public void setArrTowardsTrip(String arrTowardsTrip) {
        this.arrTowardsTrip = arrTowardsTrip;
    }

    public String getDepReturnTrip() {
        return depReturnTrip;
    }

    public void setDepReturnTrip(String depReturnTrip) {
        this.depReturnTrip = depReturnTrip;
    }

    public String getArrReturnTrip() {
        return arrReturnTrip;
    }

    public void setArrReturnTrip(String arrReturnTrip) {
        this.arrReturnTrip = arrReturnTrip;
    }

    /**
     * This getter reads a field declared further down the class; Java allows a field to be used
     * before its declaration inside a method.
     */
    public String getTowardsDate() {
        return towardsDate;
    }

    public void setTowardsDate(String towardsDate) {
        this.towardsDate = towardsDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getTowardsAirPlanName() {
        return towardsAirPlanName;
    }

    public void setTowardsAirPlanName(String towardsAirPlanName) {
        this.towardsAirPlanName = towardsAirPlanName;
    }

    public String getReturnAirPlanName() {
        return returnAirPlanName;
    }

    public void setReturnAirPlanName(String returnAirPlanName) {
        this.returnAirPlanName = returnAirPlanName;
    }

    public String getPersons() {
        return persons;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTaxCN() {
        return taxCN;
    }

    public void setTaxCN(String taxCN) {
        this.taxCN = taxCN;
    }

    public String getTaxYQ() {
        return taxYQ;
    }

    public void setTaxYQ(String taxYQ) {
        this.taxYQ = taxYQ;
    }

    public String getTicketBaseFare() {
        return ticketBaseFare;
    }

    public void setTicketBaseFare(String ticketBaseFare) {
        this.ticketBaseFare = ticketBaseFare;
    }

    /**
     * The fields below hold the dates, flight names, passengers and price parts behind the
     * accessors above.
     */
    private String towardsDate;
    private String returnDate;
    private String towardsAirPlanName;
    private String returnAirPlanName;  //返程航班号
    /**
     * The passenger value is a String, so counting passengers needs parsing first.
     */
    private String persons;
    /**
     * The total and its parts are separate Strings; the class neither computes the total nor
     * checks that it equals the base fare plus both taxes.
     */
    private String totalPrice;
    private String taxCN;
    private String taxYQ;
    private String ticketBaseFare;
}
