/*
 * Serializable value object for one passenger's ticket record: identity, ticket numbers and
 * status, and a set of charges. Every field is a String with a plain getter and setter, so no
 * amount, date or index is parsed or checked here, and any value may be null. Each amount and its
 * currency live in separate fields that must be read together; ticketPrice pairs with
 * taxtktPriCurType and totalPrice with tpriCurType, not with fields named after the amount.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;

public class PassengerTicketVO implements Serializable {
    private String certNo;// 旅客证件号
    /**
     * Paired with delFoudCurType; the amount stays text, so adding it to the other charges needs
     * an explicit number parse by the caller.
     */
    private String delFoud;// 机建费 中文
    private String delFoudCurType;// 机建费 币种
    private String deptName;// 供承运人使用的内部部门代码
    /**
     * Kept as the raw text received; no date format is enforced, so callers must parse it before
     * comparing or sorting by it.
     */
    private String eleTicketCreateDate;// 开票时间
    private String eleTicketSeq;// 电子票兑换号
    /**
     * Free text; no set of allowed status values is enforced here.
     */
    private String eleTicketStatus;// 电子客票状态 V
    private String fuelCurType;// 燃油附加费 币种
    private String fuelSurcharge;// 燃油附加费 中文
    private String id;// 电子客票标识
    private String insurCurType;// 保险费 币种
    private String insurance;// 保险费
    private String otherTax;// 其他税费 中文
    private String otherTaxCurType;// 其他税费 币种
    private String psgName;// 旅客姓名
    private String taxtktPriCurType;// 客票价币种
    private String ticketNo;// 客票号
    /**
     * Its currency is taxtktPriCurType, declared above; nothing here checks that totalPrice equals
     * this price plus the separate charges.
     */
    private String ticketPrice;// 客票价
    private String totalPrice;// 总价
    private String tpriCurType;// 总价币种
    private String verifyType;// 查验类型
    /**
     * A String rather than a boolean, so the flag is stored exactly as received and callers have
     * to compare text values.
     */
    private String isEleValidate;// 电子验证 是否可用
    /**
     * Held as text although SegmentPrintVO.segIndex is an Integer, so matching this index to a
     * segment needs a conversion on one side.
     */
    private String refdSegIdx;// 被变更的航段索引
    private String orgTktNo;// 原票票号

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getDelFoud() {
        return delFoud;
    }

    public void setDelFoud(String delFoud) {
        this.delFoud = delFoud;
    }

    public String getDelFoudCurType() {
        return delFoudCurType;
    }

    public void setDelFoudCurType(String delFoudCurType) {
        this.delFoudCurType = delFoudCurType;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }


    public String getEleTicketCreateDate() {
        return eleTicketCreateDate;
    }

    public void setEleTicketCreateDate(String eleTicketCreateDate) {
        this.eleTicketCreateDate = eleTicketCreateDate;
    }

    public String getEleTicketSeq() {
        return eleTicketSeq;
    }

    public void setEleTicketSeq(String eleTicketSeq) {
        this.eleTicketSeq = eleTicketSeq;
    }

    public String getEleTicketStatus() {
        return eleTicketStatus;
    }

    public void setEleTicketStatus(String eleTicketStatus) {
        this.eleTicketStatus = eleTicketStatus;
    }

    public String getFuelCurType() {
        return fuelCurType;
    }

    public void setFuelCurType(String fuelCurType) {
        this.fuelCurType = fuelCurType;
    }

    public String getFuelSurcharge() {
        return fuelSurcharge;
    }

    public void setFuelSurcharge(String fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsurCurType() {
        return insurCurType;
    }

    public void setInsurCurType(String insurCurType) {
        this.insurCurType = insurCurType;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getOtherTax() {
        return otherTax;
    }

    public void setOtherTax(String otherTax) {
        this.otherTax = otherTax;
    }

    public String getOtherTaxCurType() {
        return otherTaxCurType;
    }

    public void setOtherTaxCurType(String otherTaxCurType) {
        this.otherTaxCurType = otherTaxCurType;
    }

    public String getPsgName() {
        return psgName;
    }

    public void setPsgName(String psgName) {
        this.psgName = psgName;
    }

    public String getTaxtktPriCurType() {
        return taxtktPriCurType;
    }

    public void setTaxtktPriCurType(String taxtktPriCurType) {
        this.taxtktPriCurType = taxtktPriCurType;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTpriCurType() {
        return tpriCurType;
    }

    public void setTpriCurType(String tpriCurType) {
        this.tpriCurType = tpriCurType;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public String getIsEleValidate() {
        return isEleValidate;
    }

    public void setIsEleValidate(String isEleValidate) {
        this.isEleValidate = isEleValidate;
    }

    public String getRefdSegIdx() {
        return refdSegIdx;
    }

    public void setRefdSegIdx(String refdSegIdx) {
        this.refdSegIdx = refdSegIdx;
    }

    public String getOrgTktNo() {
        return orgTktNo;
    }

    public void setOrgTktNo(String orgTktNo) {
        this.orgTktNo = orgTktNo;
    }
}
