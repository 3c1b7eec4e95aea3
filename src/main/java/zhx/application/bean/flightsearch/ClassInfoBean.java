/*
 * Describes one bookable cabin of a flight: its prices, discount and labels as text, an enable
 * flag, and the refund, reissue and baggage rules it carries as nested beans. A FlightInfoBean
 * holds a list of these, and each one in turn holds lists of RefundsBean and ReissuesBean plus one
 * BaggageBean, so the whole tree is serializable together. The accessors only store and return
 * references; no value is checked or derived.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.List;

public class ClassInfoBean implements Serializable {
    /**
     * Prices are kept as text, and nothing in this class parses or compares them, so whatever
     * format the source sends passes through unchanged.
     */
    private String adultprice;// 票面价
    private String changead;
    private String discount;// 折扣
    private String gbAdultPrice;
    private String info;
    private String isSanke;
    private String label;// title
    private String name;
    private String refundad;
    /**
     * Starts as true, so a cabin counts as enabled unless a caller turns it off through setEnable.
     * Under JavaBeans naming its property is enable, not isEnable.
     */
    private boolean isEnable = true;

    private String cabinAdv;//文案标题
    /**
     * The lists are stored by reference, so changes a caller makes to a list after setting it show
     * up through the getter. They are null if never set.
     */
    private List<RefundsBean> refunds;//退款规则
    private List<ReissuesBean> reissues;//改签规则
    private BaggageBean baggage;//行李规则
    private String cabinRemark;//舱位说明备注
    /**
     * These are separate from the same-named fields of FlightInfoBean; nothing here keeps the two
     * in step.
     */
    private String depPortZhName;//航班的起飞机场
    private String arrPortZhName;//航班的到达机场

    private String endorsement;//签转
    public  String getAdultprice(){
        return adultprice;
    }
    public void  setAdultprice(String adultprice){
        this.adultprice =  adultprice;
    }
    public  String getChangead(){
        return changead;
    }
    public void  setChangead(String changead){
        this.changead =  changead;
    }
    public  String getDiscount(){
        return discount;
    }
    public void  setDiscount(String discount){
        this.discount =  discount;
    }
    public  String getGbAdultPrice(){
        return gbAdultPrice;
    }
    public void  setGbAdultPrice(String gbAdultPrice){
        this.gbAdultPrice =  gbAdultPrice;
    }
    public  String getInfo(){
        return info;
    }
    public void  setInfo(String info){
        this.info =  info;
    }
    public  String getIsSanke(){
        return isSanke;
    }
    public void  setIsSanke(String isSanke){
        this.isSanke =  isSanke;
    }
    public  String getLabel(){
        return label;
    }
    public void  setLabel(String label){
        this.label =  label;
    }
    public  String getName(){
        return name;
    }
    public void  setName(String name){
        this.name =  name;
    }
    public  String getRefundad(){
        return refundad;
    }
    public void  setRefundad(String refundad){
        this.refundad =  refundad;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public String getCabinAdv() {
        return cabinAdv;
    }

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundsBean> refunds) {
        this.refunds = refunds;
    }

    public List<ReissuesBean> getReissues() {
        return reissues;
    }

    public void setReissues(List<ReissuesBean> reissues) {
        this.reissues = reissues;
    }

    public BaggageBean getBaggage() {
        return baggage;
    }

    public void setBaggage(BaggageBean baggage) {
        this.baggage = baggage;
    }

    public String getCabinRemark() {
        return cabinRemark;
    }

    public void setCabinRemark(String cabinRemark) {
        this.cabinRemark = cabinRemark;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String endorsement) {
        this.endorsement = endorsement;
    }

    public String getDepPortZhName() {
        return depPortZhName;
    }

    public void setDepPortZhName(String depPortZhName) {
        this.depPortZhName = depPortZhName;
    }

    public String getArrPortZhName() {
        return arrPortZhName;
    }

    public void setArrPortZhName(String arrPortZhName) {
        this.arrPortZhName = arrPortZhName;
    }
}
