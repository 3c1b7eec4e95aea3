/*
 * Serializable value object with three String fields about the issuing side of a ticket, each with
 * a plain getter and setter; nothing is validated, so any field may be null or empty.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;

public class FacilitatorVO implements Serializable {
    private String facDeptName;// 营业部门
    private String settlementCode;// 签单号
    private String ticketOffice;// 出票单位

    public String getFacDeptName() {
        return facDeptName;
    }

    public void setFacDeptName(String facDeptName) {
        this.facDeptName = facDeptName;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public String getTicketOffice() {
        return ticketOffice;
    }

    public void setTicketOffice(String ticketOffice) {
        this.ticketOffice = ticketOffice;
    }
}
