/*
 * Serializable set of public fields that describe a one-way calendar query: origin and destination
 * cities, their transfer cities, an entry tag, a product id and a company code. fromType starts as
 * "ticketBook" and keeps that value unless a constructor that takes a type replaces it.
 */
package zhx.application.bean.calendar;

import java.io.Serializable;

public class CalendarOneWayModel implements Serializable {

    //起飞城市
    public String org;
    //中转城市
    public String orgTrans;
    //降落城市
    public String dst;
    //中转城市
    public String dstTrans;
    //入口
    public String fromType = "ticketBook";
    public String productId;
    public String companyCode;

    /**
     * Sets only the entry tag; every city field stays null.
     */
    public CalendarOneWayModel(String formType) {
        this.fromType = formType;
    }

    /**
     * Keeps the default "ticketBook" entry tag.
     */
    public CalendarOneWayModel(String org, String dst) {
        this.org = org;
        this.dst = dst;
    }

    public CalendarOneWayModel(String org, String dst, String fromType, String companyCode) {
        this.org = org;
        this.dst = dst;
        this.fromType = fromType;
        this.companyCode = companyCode;
    }

    public void setOrgTrans(String orgTrans) {
        this.orgTrans = orgTrans;
    }

    public void setDstTrans(String dstTrans) {
        this.dstTrans = dstTrans;
    }
}
