/*
 * Holds one identity document for a traveller: the traveller's int id plus document type, document
 * number, issue, expiry date and optDate, all stored as strings. It is the element type of the
 * travelerIdCards list in AddPassengerRequest.
 */
package zhx.application.bean.passenger;

import java.io.Serializable;

public class TravelerIdCard implements Serializable {

    private int travelerId;
    private String idCardType;
    private String idCardNo;
    private String issue;
    private String expiryDate;
    private String optDate;

    public int getTravelerId() {
        return travelerId;
    }

    public void setTravelerId(int travelerId) {
        this.travelerId = travelerId;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getOptDate() {
        return optDate;
    }

    public void setOptDate(String optDate) {
        this.optDate = optDate;
    }

    /**
     * Sets all six fields in declaration order. The explicit super() only runs Object's
     * constructor, which would be called anyway. Expiry and opt dates are kept as unparsed
     * strings, so whoever reads them must know the format the writer used.
     */
    public TravelerIdCard(int travelerId, String idCardType, String idCardNo, String issue, String expiryDate, String optDate) {
        super();
        this.travelerId = travelerId;
        this.idCardType = idCardType;
        this.idCardNo = idCardNo;
        this.issue = issue;
        this.expiryDate = expiryDate;
        this.optDate = optDate;
    }

}
