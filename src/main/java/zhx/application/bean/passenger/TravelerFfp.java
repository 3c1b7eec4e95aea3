/*
 * Holds the same travelerId, ffpCode, ffpNumber and optDate as RequestTravelerFfp, plus an
 * ffpName, all set by a five-argument constructor. No conversion between the two classes is
 * provided, so moving an entry from one to the other means copying the shared fields by hand and
 * then supplying or dropping the name.
 */
package zhx.application.bean.passenger;

import java.io.Serializable;

public class TravelerFfp implements Serializable {
    private int travelerId;
    private String ffpCode;
    private String ffpName;
    private String ffpNumber;
    private String optDate;
    /**
     * The argument order is travelerId, ffpCode, ffpName, ffpNumber, optDate. Because three String
     * parameters sit next to each other, a call with code, name and number misordered compiles
     * without complaint.
     */
    public TravelerFfp(int travelerId,String ffpCode,String ffpName,String ffpNumber,String optDate) {
        this.travelerId=travelerId;
        this.ffpCode=ffpCode;
        this.ffpName=ffpName;
        this.ffpNumber=ffpNumber;
        this.optDate=optDate;
    }
    public String getFfpName() {
        return ffpName;
    }
    public void setFfpName(String ffpName) {
        this.ffpName = ffpName;
    }
    public int getTravelerId() {
        return travelerId;
    }

    public void setTravelerId(int travelerId) {
        this.travelerId = travelerId;
    }

    public String getFfpCode() {
        return ffpCode;
    }

    public void setFfpCode(String ffpCode) {
        this.ffpCode = ffpCode;
    }

    public String getFfpNumber() {
        return ffpNumber;
    }

    public void setFfpNumber(String ffpNumber) {
        this.ffpNumber = ffpNumber;
    }

    public String getOptDate() {
        return optDate;
    }

    public void setOptDate(String optDate) {
        this.optDate = optDate;
    }
}
