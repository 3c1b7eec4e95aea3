/*
 * Holds one reissue rule of a cabin as six text values: a percentage charge, a fixed charge, a
 * note, the application text, the reissuable status and a flight date limit. ClassInfoBean keeps a
 * list of these next to its refund rules.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;

import zhx.application.util.MapUtils;

public class ReissuesBean implements Serializable {


    private String reissuepercentage;//按百分比收取改签费
    private String reissuefixedcharge;//改签固定费用
    private String reissuenote;//改签备注
    private String applyreissue;//申请改签
    private String reissuecountable;//可改签状态
    /**
     * This field has no comment of its own; it sits in the same place as refundflightdateblock in
     * RefundsBean.
     */
    private String reissueflightdateblock;


    public String getReissuepercentage() {
        return reissuepercentage;
    }

    public void setReissuepercentage(String reissuepercentage) {
        this.reissuepercentage = reissuepercentage;
    }

    /**
     * Passes the stored text through MapUtils.getObject instead of returning it directly, in the
     * same way as the fixed-charge getter in RefundsBean. Code that reads the field by reflection
     * would bypass this step.
     */
    public String getReissuefixedcharge() {
        return MapUtils.getObject(reissuefixedcharge);
    }

    public void setReissuefixedcharge(String reissuefixedcharge) {
        this.reissuefixedcharge = reissuefixedcharge;
    }

    public String getReissuenote() {
        return reissuenote;
    }

    public void setReissuenote(String reissuenote) {
        this.reissuenote = reissuenote;
    }

    public String getApplyreissue() {
        return applyreissue;
    }

    public void setApplyreissue(String applyreissue) {
        this.applyreissue = applyreissue;
    }

    public String getReissuecountable() {
        return reissuecountable;
    }

    public void setReissuecountable(String reissuecountable) {
        this.reissuecountable = reissuecountable;
    }

    public String getReissueflightdateblock() {
        return reissueflightdateblock;
    }

    public void setReissueflightdateblock(String reissueflightdateblock) {
        this.reissueflightdateblock = reissueflightdateblock;
    }
}
