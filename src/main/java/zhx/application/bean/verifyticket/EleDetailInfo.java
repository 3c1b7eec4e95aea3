/*
 * Serializable holder that groups one ticket's details: issuing-side data in FacilitatorVO,
 * passenger and fare data in PassengerTicketVO, and the flown segments as a list of
 * SegmentPrintVO, with only getters and setters.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;
import java.util.ArrayList;

public class EleDetailInfo implements Serializable {
    private FacilitatorVO facilitatorVO;
    private PassengerTicketVO passengerTicketVO;
    /**
     * Stored and returned as the same list reference, so changes made through the getter show up
     * here; null until the setter runs.
     */
    private ArrayList<SegmentPrintVO> segmentPrintVOs;

    public FacilitatorVO getFacilitatorVO() {
        return facilitatorVO;
    }

    public void setFacilitatorVO(FacilitatorVO facilitatorVO) {
        this.facilitatorVO = facilitatorVO;
    }

    public PassengerTicketVO getPassengerTicketVO() {
        return passengerTicketVO;
    }

    public void setPassengerTicketVO(PassengerTicketVO passengerTicketVO) {
        this.passengerTicketVO = passengerTicketVO;
    }

    public ArrayList<SegmentPrintVO> getSegmentPrintVOs() {
        return segmentPrintVOs;
    }

    public void setSegmentPrintVOs(ArrayList<SegmentPrintVO> segmentPrintVOs) {
        this.segmentPrintVOs = segmentPrintVOs;
    }

}
