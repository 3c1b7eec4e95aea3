/*
 * Holds one refund rule of a cabin as text: a note, the refundable status, the application text, a
 * fixed charge, a flight date limit and a percentage charge. ClassInfoBean keeps a list of these.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;

import zhx.application.util.MapUtils;

public class RefundsBean implements Serializable {


    private String refundnote;//退票备注


    private String refundcountable;//可退状态

    private String applyrefund;//申请退款

    /**
     * Stored raw as set; only its getter routes the value through MapUtils.getObject.
     */
    private String refundfixedcharge;//退票固定收费


    private String refundflightdateblock;//航班日期止


    private String refundpercentage;//按百分比收取退票费

    public String getRefundnote() {
        return refundnote;
    }

    public void setRefundnote(String refundnote) {
        this.refundnote = refundnote;
    }

    public String getRefundcountable() {
        return refundcountable;
    }

    public void setRefundcountable(String refundcountable) {
        this.refundcountable = refundcountable;
    }

    public String getApplyrefund() {
        return applyrefund;
    }

    public void setApplyrefund(String applyrefund) {
        this.applyrefund = applyrefund;
    }

    /**
     * Returns what MapUtils.getObject yields for the stored value rather than the field itself, so
     * the value read back can't be assumed to equal the one passed to setRefundfixedcharge. The
     * other getters return their fields directly.
     */
    public String getRefundfixedcharge() {
        return MapUtils.getObject(refundfixedcharge);
    }

    public void setRefundfixedcharge(String refundfixedcharge) {
        this.refundfixedcharge = refundfixedcharge;
    }

    public String getRefundflightdateblock() {
        return refundflightdateblock;
    }

    public void setRefundflightdateblock(String refundflightdateblock) {
        this.refundflightdateblock = refundflightdateblock;
    }


    public String getRefundpercentage() {
        return refundpercentage;
    }

    public void setRefundpercentage(String refundpercentage) {
        this.refundpercentage = refundpercentage;
    }

}
