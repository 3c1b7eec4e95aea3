/*
 * Holds the baggage rules of one cabin as three text values: a remark, a hand allowance and a
 * shipment allowance. They are set and read through plain accessors with no checks.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;

public class BaggageBean implements Serializable {
    private String baggageRemark;
    private String hand;
    private String shipment;

    public String getShipment() {
        return shipment;
    }

    public void setShipment(String shipment) {
        this.shipment = shipment;
    }

    public String getBaggageRemark() {
        return baggageRemark;
    }

    public void setBaggageRemark(String baggageRemark) {
        this.baggageRemark = baggageRemark;
    }

    public String getHand() {
        return hand;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }
}
